/*
 * Text field control surface covering focus, line and style settings, text content and selection
 * updates. FriendsPanelContent passes one into FriendSearchHandler.
 */
package unnamed;

import java.util.List;

public interface TextFieldNode {
    void clearFocus();

    float getLineHeight();

    void requestFocus();

    void setCornerRadius(float f);

    void setEnabled(boolean z);

    void setFontScale(float f);

    void setKeyboardOptions(HapticFeedbackLevel hapticFeedbackLevel);

    void setLineLimit(int i);

    void setOffset(float f, long j);

    void setSingleLine(boolean z);

    void setStyle(TextStyleValue textStyleValue);

    void setText(String str, boolean z, boolean z2, List list, TextStyleValue textStyleValue);

    void setTextSelection(UiEventType uiEventType);

    void updateSelection(UiEventType uiEventType, boolean z);
}
