/*
 * Coroutine continuation for SettingsProvider.load. invokeSuspend saves the resumed result, sets
 * the high bit of label, and calls owner.load again with this continuation so the load can resume
 * from its saved label.
 */
package ir.tapsell.plus;

public final class SettingsProviderContinuation extends BaseContinuation
{

	public final SettingsProvider owner;
	public HeldLock continuation;
	public java.lang.Object result;
	public int label;


	public SettingsProviderContinuation(SettingsProvider settingsProvider, BaseContinuation completion) {
		super(completion);
		this.owner = settingsProvider;
	}

	@Override
	public final java.lang.Object invokeSuspend(java.lang.Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		java.lang.Object obj = owner.load(this);
		return obj;
	}
}
