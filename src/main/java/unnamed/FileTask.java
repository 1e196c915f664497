/*
 * Base class for a file task: a caller sets the callback and file through init, then execute runs
 * the subclass's process only if that file exists.
 */
package unnamed;

import java.io.File;

/**
 * 文件处理任务
 */
public abstract class FileTask {

	public UpdateInfo callback;
	public File file;

	public abstract boolean process() throws Exception;

	public abstract void cleanup() throws Exception;

	public final void init(UpdateInfo callback, File file) {
		this.callback = callback;
		this.file = file;
	}

	/**
	 * 执行
	 */
	public final boolean execute() {
		// A null or missing file returns false without calling process.
		if (file != null && file.exists()) {
			try {
				return process();
			} catch (Exception e) {
				// Any exception from process is printed and turns into a false result instead of
				// propagating.
				e.printStackTrace();
			}
		}
		return false;
	}

}
