/*
 * Forwards before- and after-change text events to the input layout's presenter, looking it up on
 * each event.
 */
package unnamed;

import android.text.Editable;

public final class PresenterTextWatcher extends TextWatcherBase {
    public final TextInputLayout2 presenter;

    public PresenterTextWatcher(TextInputLayout2 textInputLayout) {
        this.presenter = textInputLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.presenter.getPresenter().onAfterChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.presenter.getPresenter().onBeforeChanged();
    }
}
