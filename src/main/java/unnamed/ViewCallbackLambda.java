/*
 * Single-argument callback whose mode selects the behaviour. Mode 0 forwards an accessibility
 * event through the parent of the owner's view. Any other mode registers the scope again with the
 * view's snapshot observer, passing the owner's snapshotCallback and a new ObserverAction.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ViewCallbackLambda extends LambdaBase implements wr2 {
	public final int mode;
	
	public final ComposeViewHolder owner;
	
	public ViewCallbackLambda(ComposeViewHolder holder, int mode) {
		super(1);
		this.mode = mode;
		this.owner = holder;
	}
	
	@Override
	public final Object b(Object argument) {
		ComposeViewHolder owner = this.owner;
		switch (this.mode) {
			case 0:
				AccessibilityEvent event = (AccessibilityEvent) argument;
				View view = owner.view;
				return view.getParent().requestSendAccessibilityEvent(view, event);
			default:
				ObservedScope scope = (ObservedScope) argument;
				// The scope is observed again only if it is still present in its own scopes
				// collection; otherwise the call just returns gq8.a.
				if (scope.scopes.contains(scope)) {
					SnapshotObserver2 snapshotObserver = owner.view.getSnapshotObserver();
					ViewCallbackLambda callback = owner.snapshotCallback;
					ObserverAction action = new ObserverAction(1, scope, owner);
					snapshotObserver.stateObserver.observe(scope, callback, action);
				}
				return gq8.a;
		}
	}
}
