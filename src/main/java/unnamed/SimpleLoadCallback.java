/*
 * Implements LoadCallback with four callbacks that ignore their arguments and keep no state:
 * progress values, error and success strings, and completion are all dropped. Each body only takes
 * two back-to-back clock readings and prints the elapsed milliseconds with a decoded suffix when
 * they exceed a fixed large constant, so load events get no handling beyond that check.
 */
package unnamed;

public class SimpleLoadCallback implements LoadCallback {

    @Override
    public void onProgress(int progress) {
        // timing check around an empty body; only prints if the elapsed time exceeds the threshold
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The constant sits in a local here but is written inline in the other three methods, so
        // changing it means editing all four places.
        long threshold = 1708940598122L;
        if (elapsed > threshold) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
    }

    @Override
    public void onError(String error) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940598122L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
    }

    @Override
    public void onSuccess(String result) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940598122L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1708940598122L) {
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(elapsed + suffix);
        }
    }

}
