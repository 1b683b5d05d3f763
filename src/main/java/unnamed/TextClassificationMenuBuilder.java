/*
 * Builds a Menu from the result that provider supplies. ActionItems and remote-action items become
 * MenuItems with click listeners, DividerItems start a new group for later ActionItems, and any
 * other item is skipped.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.List;

// This helper creates the context menu defined by TextClassificationResult.
public final class TextClassificationMenuBuilder {
	public final TextClassificationPresenter presenter;
	public final ScopedResultSupplier provider;
	public final ScopedResultSupplier fallbackProvider;
	// View whose context loads the action icons.
	public final View view;

	public TextClassificationMenuBuilder(
			TextClassificationPresenter presenter1,
			ScopedResultSupplier provider1,
			ScopedResultSupplier fallbackProvider1,
			View view1) {
		this.presenter = presenter1;
		this.provider = provider1;
		this.fallbackProvider = fallbackProvider1;
		this.view = view1;
	}

	// Populates the Menu by clearing it and then adding all actions, as MenuItems,
	// from the TextClassificationResult result.
	// Returns false when no result is available.
	public boolean populateMenu(final Menu menu) {
		final TextClassificationResult result =
				(TextClassificationResult) this.provider.get();
		if (StaticHelpers.areEqual(result, null)) {
			return false;
		} else {
			menu.clear();
			final List a = result.items;
			final int size = a.size();
			int i = 0;
			// j is both item id and order and grows only when an item is added, so menu order
			// follows the result's order. k is the group id for ActionItems and grows at each
			// divider.
			int j = 1;
			int k = 1;
			while (i < size) {
				final ValueHolder2 menuItemInfo = (ValueHolder2) a.get(i);
				if (menuItemInfo instanceof ActionItem) {
					final ActionItem o = (ActionItem) menuItemInfo;
					final MenuItem add = menu.add(
							k,
							j,
							j,
							o.label);
					// 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
					add.setShowAsAction(2);
					add.setOnMenuItemClickListener(
							new MenuClickListener(0, o, this));
					++j;
				} else if (menuItemInfo instanceof TextContextMenuRemoteActionItem) {
					final Context context = this.view.getContext();
					final TextContextMenuRemoteActionItem textContextMenuRemoteActionItem =
							(TextContextMenuRemoteActionItem) menuItemInfo;
					final TextClassification classification =
							textContextMenuRemoteActionItem.textClassification;
					final int index = textContextMenuRemoteActionItem.index;
					MenuItem add2;
					// With a negative index, the entry takes the classification's own label and
					// icon, and a MenuClickListener over the view's context and the
					// classification.
					if (index < 0) {
						add2 = menu.add(
								16908353,
								16908353,
								j,
								classification.getLabel());
						add2.setShowAsAction(2);
						add2.setIcon(classification.getIcon());
						add2.setOnMenuItemClickListener(
								new MenuClickListener(1, context, classification));
					} else {
						// Index 0 is always shown as an action with its icon and id 16908353.
						// Other actions get id 0, show-as-action 0, and an icon only when
						// shouldShowIcon is true. Remote entries use group 16908353 whatever the
						// dividers.
						final boolean b = index == 0;
						final RemoteAction remoteAction =
								(RemoteAction) classification.getActions().get(index);
						final MenuItem add3 = menu.add(16908353,
								b ? 16908353 : 0,
								j,
								remoteAction.getTitle());
						int showAsAction = 0;
						if (b) {
							showAsAction = 2;
						}
						add3.setShowAsAction(showAsAction);
						if (b || remoteAction.shouldShowIcon()) {
							add3.setIcon(remoteAction.getIcon().loadDrawable(context));
						}
						add3.setOnMenuItemClickListener(
								new RemoteActionClickListener(remoteAction));
					}
					++j;
				} else {
					if (menuItemInfo instanceof DividerItem) {
						++k;
					}
				}
				++i;
			}
			return true;
		}
	}
}
