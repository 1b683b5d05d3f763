/*
 * Composable body for a row that shows one of three layouts inside a full-width container. Which
 * layout depends on the collapsible flag, collapsedState and a width check against 152. The
 * choices are a yi6.p element holding the subtitle, a wider yi6.p element that also uses the title
 * and selectedState, or a 140-wide yi6.c field bound to selectedState. h receives a j20 scope, a
 * ky composer and an int change mask. It either skips the body or emits the container with the
 * chosen child.
 */
package unnamed;

public final class ToggleRowContent implements ls2 {
	public final boolean collapsible;
	public final lh5 collapsedState;
	public final boolean selectable;
	public final lh5 selectedState;
	public final String title;
	public final String subtitle;

	public ToggleRowContent(boolean collapsible, lh5 collapsedState, boolean selectable, lh5 selectedState, String title, String subtitle) {
		this.collapsible = collapsible;
		this.collapsedState = collapsedState;
		this.selectable = selectable;
		this.selectedState = selectedState;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public final Object h(Object scopeArg, Object composerArg, Object changedArg) {
		int changed;
		j20 scope = (j20) scopeArg;
		ky composer = (ky) composerArg;
		int intValue = ((Integer) changedArg).intValue();
		scope.getClass();
		// When the mask's bits 2 and 4 are clear, it gains 4 if composer.f reports the scope
		// changed and 2 otherwise. For example, 0 with a changed scope gives 4.
		if ((intValue & 6) == 0) {
			changed = (composer.f(scope) ? 4 : 2) | intValue;
		} else {
			changed = intValue;
		}
		// The second argument to U is false only when bits 1, 2 and 16 of the mask equal 18, as
		// with an incoming 18. When U returns false, X is called and nothing is emitted.
		if (!composer.U(changed & 1, (changed & 19) != 18)) {
			composer.X();
		} else {
			boolean collapsible = this.collapsible;
			final lh5 collapsedState = this.collapsedState;
			// compact needs collapsible true and collapsedState false. narrow needs collapsedState
			// false and a gy1.b result of at most 0, and it is only consulted when compact is
			// false.
			boolean compact = collapsible && !((Boolean) collapsedState.getValue()).booleanValue();
			boolean narrow = gy1.b(scope.d(), 152.0F) <= 0 && !((Boolean) collapsedState.getValue()).booleanValue();
			rd5 modifier = rd5.b;
			ud5 fillWidth = ys7.e(modifier, 1.0F);
			a75 measurePolicy = c20.d(wj0.n, false);
			int keyHash = Long.hashCode(composer.T);
			w26 localMap = composer.l();
			ud5 materialized = xb7.M(composer, fillWidth);
			by0.b.getClass();
			mz0 factory = ay0.b;
			// Opens the container with h0. The p(true) at the end closes it, and every child group
			// sits between the two calls.
			composer.h0();
			if (composer.S) {
				composer.k(factory);
			} else {
				composer.q0();
			}
			// The measure policy, local map, key hash and materialized modifier are set on the
			// node through q28 with the ay0 keys.
			q28.o(composer, ay0.f, measurePolicy);
			q28.o(composer, ay0.e, localMap);
			q28.m(composer, keyHash, ay0.g);
			q28.n(composer, ay0.h);
			q28.o(composer, ay0.d, materialized);
			final boolean selectable = this.selectable;
			final String subtitle = this.subtitle;
			if (compact) {
				// Each branch opens with d0 and its own key and closes with p(false), so the start
				// and end calls stay paired.
				composer.d0(-971324878);
				yi6.p(ys7.k(zo3.d0(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 32.0F), 16.0F, null, false, selectable, false, 0.0F, null, null, ComposeHelpersKt.rememberLambda(297326515, new ComposeBlockLambda(subtitle, selectable, 0), composer), composer, 805306422, 492);
				composer.p(false);
			} else {
				final lh5 selectedState = this.selectedState;
				final String title = this.title;
				if (narrow) {
					composer.d0(-969979168);
					yi6.p(ys7.f(ys7.e(zo3.d0(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F), 32.0F), 16.0F, null, false, selectable, false, 0.0F, null, null, ComposeHelpersKt.rememberLambda(-1983734614, new SettingsRowContent(subtitle, selectable, selectedState, title), composer), composer, 805306422, 492);
					composer.p(false);
				} else {
					composer.d0(-967493774);
					String value = (String) selectedState.getValue();
					ud5 fieldModifier = ys7.f(ys7.n(zo3.d0(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14), 140.0F), 32.0F);
					n94 textStyle = sj2.C();
					boolean collapsed = ((Boolean) collapsedState.getValue()).booleanValue();
					jz5 contentPadding = new jz5(8.0F, 4.0F, 8.0F, 4.0F);
					// The value-change callback is rebuilt when composer.f reports selectedState
					// changed or its slot is empty. The three collapsedState actions are built
					// only when their slots are empty, and are reused from R after that.
					boolean stateChanged = composer.f(selectedState);
					Object onValueChange = composer.R();
					fj7 empty = ey0.a;
					if (stateChanged || onValueChange == empty) {
						onValueChange = new FunctionLambda(17, selectedState);
						composer.n0(onValueChange);
					}
					wr2 valueCallback = (wr2) onValueChange;
					Object firstAction = composer.R();
					if (firstAction == empty) {
						firstAction = new ActionLambda(10, collapsedState);
						composer.n0(firstAction);
					}
					Object secondAction = composer.R();
					if (secondAction == empty) {
						secondAction = new ActionLambda(11, collapsedState);
						composer.n0(secondAction);
					}
					Object thirdAction = composer.R();
					if (thirdAction == empty) {
						thirdAction = new ActionLambda(12, collapsedState);
						composer.n0(thirdAction);
					}
					yi6.c(value, valueCallback, title, null, fieldModifier, textStyle, null, false, 0, 0, null, null, collapsed, (ur2) firstAction, (ur2) secondAction, (ur2) thirdAction, null, null, 0.0F, contentPadding, 20.0F, true, selectable, null, null, false, composer, 24576, 224256, 1794048, 0, 1895763912);
					composer.p(false);
				}
			}
			composer.p(true);
		}
		// Always returns gq8.a, whether or not the body was skipped.
		return gq8.a;
	}
}
