/*
 * Wraps another UpdatePolicy, forwarding shouldShowDialog and isDebugEnabled to it while always
 * reporting the dialog as disabled.
 */
package unnamed;

public class ForwardingUpdatePolicy extends UpdatePolicy {
	private UpdatePolicy delegate;

	public ForwardingUpdatePolicy(UpdatePolicy delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean shouldShowDialog(UpdateInfo originItem1) {
		return delegate.shouldShowDialog(originItem1);
	}

	@Override
	public boolean isDebugEnabled(){
		return delegate.isDebugEnabled();
	}

	@Override
	public boolean isDialogEnabled(){
		return false;
	}
}
