/*
 * Mutable holder for three listener references that stay null until their setter runs; each setter
 * rejects null by dereferencing its argument, which throws NullPointerException, before storing
 * it.
 */
package unnamed;

public final class ListenerHolder {
    public IisuSettingsSnapshot primaryListener;
    public IisuSettingsCallbacks secondaryListener;
    public ThemeCreationState tertiaryListener;

    public final void setSecondaryListener(IisuSettingsCallbacks viewModelScope) {
        viewModelScope.getClass();
        this.secondaryListener = viewModelScope;
    }

    public final void setPrimaryListener(IisuSettingsSnapshot listener) {
        listener.getClass();
        this.primaryListener = listener;
    }

    public final void setTertiaryListener(ThemeCreationState listener) {
        listener.getClass();
        this.tertiaryListener = listener;
    }
}
