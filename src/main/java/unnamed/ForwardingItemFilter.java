package unnamed;

public class ForwardingItemFilter extends AdConfig {
	private AdConfig delegate;

	public ForwardingItemFilter(AdConfig delegate) {
		this.delegate = delegate;
	}

	@Override
	public boolean accept(UpdateInfo originItem1) {
		return delegate.accept(originItem1);
	}

	@Override
	public boolean isReady(){
		return delegate.isReady();
	}

	@Override
	public boolean isEnabled(){
		return false;
	}
}
