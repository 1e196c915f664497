/*
 * Provides one lazily built Room StatDatabase per process, along with its StatEventDao.
 * getDatabase creates the repository under double-checked locking on the volatile instance. The
 * constructor takes the process name, or the package name when that is unknown, rewrites it with
 * two regex replacements and appends it to a fixed prefix, so different processes get separately
 * named databases. Each accessor times itself and prints the duration only past a fixed constant.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.yao.guang.statistics.cache.repository.StatDatabase;

public class StatRepository {

    private final StatDatabase database;
    /**
     * volatile ensures that a thread seeing a non-null instance also sees its fully assigned
     * database field.
     */
    private static volatile StatRepository instance;

    private StatRepository() {
        Context application = ModuleRegistry.getRegistered(ApplicationContextKey.class).getContext();
        String curProcessName = AppUtils4.getProcessName(application);
        String dbName = curProcessName == null ? application.getPackageName() : curProcessName;
        dbName = dbName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String dbBaseName = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Room opens the database on first use, not at build time, so an open failure surfaces on
        // a later DAO call.
        database = Room.databaseBuilder(application, StatDatabase.class, dbBaseName + dbName).build();
    }

    public static StatDatabase getDatabase() {
        long t0 = System.currentTimeMillis();
        StatDatabase db;
        if (instance == null) {
            synchronized (StatRepository.class) {
                try {
                    if (instance == null) {
                        instance = new StatRepository();
                    }
                } catch (RuntimeException | Error e) {
                    long dur0 = System.currentTimeMillis() - t0;
                    if (dur0 > 1708940597806L) {
                        System.out.println(dur0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        db = instance.database;
        long dur1 = System.currentTimeMillis() - t0;
        if (dur1 > 1708940597806L) {
            System.out.println(dur1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return db;
    }

    public static StatEventDao getStatDao() {
        long t0 = System.currentTimeMillis();
        // Every call goes through getDatabase, so the first DAO request also builds the database.
        StatEventDao dao = getDatabase().statDao();
        long dur = System.currentTimeMillis() - t0;
        if (dur > 1708940597806L) System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dao;
    }

}
