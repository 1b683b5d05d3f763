/*
 * Builds styled lines of text one character at a time: callers append characters and switch bold,
 * underline and colours, and the renderer records where each style run starts in the shared
 * buffer. A start of -1 means no run is open. Switching a style off, or to another colour, commits
 * a span from the run's start to the buffer's current end. A newline snapshots the buffer into an
 * immutable line with any still-open runs closed at its end, then clears the buffer and restarts
 * open runs at position 0 so styling carries into the next line. The constructor runs reset, so a
 * new instance and a reset one start from the same state.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class AnsiTextRenderer {
   /**
    * Traced through argbColor, levels 2, 2, 2 with opacity 0 give alpha 255 and every channel 255,
    * an opaque white.
    */
   public static final int DEFAULT_FOREGROUND = argbColor(2, 2, 2, 0);
   public static final int DEFAULT_BACKGROUND;
   public static final int[] BOLD_LEVELS;
   public static final int[] UNDERLINE_LEVELS;
   public static final int[] FOREGROUND_LEVELS;
   public static final boolean[] BLINK_FLAGS;
   public static final int[] FOREGROUND_COLORS;
   public static final int[] FOREGROUND_INDEX;
   public static final int[] BACKGROUND_LEVELS;
   public static final int[] BACKGROUND_COLORS;
   /**
    * Finished lines, oldest first; appendChar trims this list so it always holds fewer than 15
    * entries.
    */
   public final ArrayList lines = new ArrayList<>();
   public final SpannableStringBuilder buffer = new SpannableStringBuilder();
   /**
    * Buffer offset where the open bold run began, or -1 when none is open; the next three fields
    * do the same for underline, foreground and background.
    */
   public int boldStart;
   public int underlineStart;
   public int foregroundStart;
   public int backgroundStart;
   public int flags;
   public boolean bold;
   public boolean underline;
   public int blink;
   public boolean colorChanged;
   public int foreground;
   public int background;
   public int cursor;
   public int maxLines;
   public boolean trimOverflow;
   public int escapeState;
   public int escapeParam;
   public int escapeCount;
   public int defaultBackground;
   /**
    * Colour of the open or most recently requested foreground run; a committed span takes its
    * colour from this field.
    */
   public int foregroundColor;
   public int backgroundColor;

   static {
      // Every level 0 maps to channel 0 and opacity 0 maps to alpha 255, so this is opaque black.
      DEFAULT_BACKGROUND = argbColor(0, 0, 0, 0);
      // Opacity level 3 maps to alpha 0, so this is fully transparent black.
      int transparent = argbColor(0, 0, 0, 3);
      // The seven tables below are laid out in parallel, with seven entries each.
      BOLD_LEVELS = new int[]{0, 0, 0, 0, 0, 2, 0};
      UNDERLINE_LEVELS = new int[]{0, 0, 0, 0, 0, 0, 2};
      FOREGROUND_LEVELS = new int[]{3, 3, 3, 3, 3, 3, 1};
      BLINK_FLAGS = new boolean[]{false, false, false, true, true, true, false};
      FOREGROUND_COLORS = new int[]{DEFAULT_BACKGROUND, transparent, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, transparent, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND};
      FOREGROUND_INDEX = new int[]{0, 1, 2, 3, 4, 3, 4};
      BACKGROUND_LEVELS = new int[]{0, 0, 0, 0, 0, 3, 3};
      BACKGROUND_COLORS = new int[]{DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, DEFAULT_BACKGROUND, transparent, transparent};
   }

   public AnsiTextRenderer() {
      this.reset();
   }

   /**
    * Each argument first goes to CoroutineLauncher.checkRange with bound 4. Channel levels above 1
    * become 255 and the rest 0. Opacity 2 gives alpha 127, opacity 3 gives alpha 0, and any other
    * opacity gives 255. Example: argbColor(3, 0, 1, 2) yields alpha 127, red 255, green 0, blue 0.
    */
   public static int argbColor(int red, int green, int blue, int opacity) {
      CoroutineLauncher.checkRange(red, 4);
      CoroutineLauncher.checkRange(green, 4);
      CoroutineLauncher.checkRange(blue, 4);
      CoroutineLauncher.checkRange(opacity, 4);
      int alpha;
      if (opacity != 0 && opacity != 1) {
         if (opacity == 2) {
            alpha = 127;
         } else if (opacity == 3) {
            alpha = 0;
         } else {
            alpha = 255;
         }
      } else {
         alpha = 255;
      }

      return Color.argb(alpha, red > 1 ? 255 : 0, green > 1 ? 255 : 0, blue <= 1 ? 0 : 255);
   }

   public final void appendChar(char character) {
      SpannableStringBuilder buffer = this.buffer;
      // A newline is never stored in the buffer; it ends the current line instead.
      if (character == '\n') {
         // buildLine works on a copy, so the buffer still holds the text and its committed spans
         // when the line is taken.
         SpannableString line = this.buildLine();
         ArrayList lines = this.lines;
         lines.add(line);
         buffer.clear();
         // Runs still open continue from the first character of the next line, and closed runs
         // stay at -1.
         if (this.boldStart != -1) {
            this.boldStart = 0;
         }

         if (this.underlineStart != -1) {
            this.underlineStart = 0;
         }

         if (this.foregroundStart != -1) {
            this.foregroundStart = 0;
         }

         if (this.backgroundStart != -1) {
            this.backgroundStart = 0;
         }

         // By operator precedence this reads (trimOverflow and size at least maxLines) or size at
         // least 15, so 15 is a hard cap either way. With the defaults, adding the 15th line drops
         // the oldest and leaves 14.
         while (this.trimOverflow && lines.size() >= this.maxLines || lines.size() >= 15) {
            lines.remove(0);
         }
         return;
      }

      buffer.append(character);
   }

   /**
    * Returns the buffer as an immutable spannable line without changing the buffer or the open-run
    * offsets. Each open run gets a span from its start to the end of the copied text, and flag 33
    * is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
    */
   public final SpannableString buildLine() {
      SpannableStringBuilder builder = new SpannableStringBuilder(this.buffer);
      int length = builder.length();
      // An empty line gets no spans, since every one of them would have zero length.
      if (length > 0) {
         if (this.boldStart != -1) {
            builder.setSpan(new StyleSpan(2), this.boldStart, length, 33);
         }

         if (this.underlineStart != -1) {
            builder.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
         }

         if (this.foregroundStart != -1) {
            builder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, length, 33);
         }

         if (this.backgroundStart != -1) {
            builder.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, length, 33);
         }
      }

      return new SpannableString(builder);
   }

   public final void reset() {
      this.lines.clear();
      this.buffer.clear();
      this.boldStart = -1;
      this.underlineStart = -1;
      this.foregroundStart = -1;
      this.backgroundStart = -1;
      this.flags = 0;
      this.bold = false;
      this.underline = false;
      this.blink = 4;
      this.colorChanged = false;
      this.foreground = 0;
      this.background = 0;
      this.cursor = 0;
      this.maxLines = 15;
      this.trimOverflow = true;
      this.escapeState = 0;
      this.escapeParam = 0;
      this.escapeCount = 0;
      this.defaultBackground = DEFAULT_BACKGROUND;
      this.foregroundColor = DEFAULT_FOREGROUND;
      // This is assigned after defaultBackground so it picks up the value just set.
      this.backgroundColor = this.defaultBackground;
   }

   /**
    * Toggles the bold and underline runs. Switching a style on while its run is closed records the
    * buffer's current length as the start. Switching it off commits a span over the run and marks
    * it closed. Asking for the state a style already has leaves its run untouched. Example: bold
    * on at length 3, three characters appended, then bold off commits a span over 3 to 6.
    */
   public final void updateBoldUnderline(boolean bold, boolean underline) {
      SpannableStringBuilder buffer = this.buffer;
      if (this.boldStart != -1) {
         if (!bold) {
            buffer.setSpan(new StyleSpan(2), this.boldStart, buffer.length(), 33);
            this.boldStart = -1;
         }
      } else if (bold) {
         this.boldStart = buffer.length();
      }

      if (this.underlineStart != -1) {
         if (!underline) {
            buffer.setSpan(new UnderlineSpan(), this.underlineStart, buffer.length(), 33);
            this.underlineStart = -1;
         }
      } else if (underline) {
         this.underlineStart = buffer.length();
      }
   }

   /**
    * Commits and reopens colour runs when the requested colour changes. The old run's span must be
    * set before the colour field is overwritten, because the span takes its colour from that
    * field. Example: red open since 2 and blue requested at length 5 commits red over 2 to 5 and
    * opens blue at 5.
    */
   public final void updateColors(int foreground, int background) {
      SpannableStringBuilder buffer = this.buffer;
      if (this.foregroundStart != -1 && this.foregroundColor != foreground) {
         buffer.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, buffer.length(), 33);
         this.foregroundStart = -1;
      }

      // The default colour opens no new run. A non-default colour starts a run at the current end
      // unless a run is already open for it.
      if (foreground != DEFAULT_FOREGROUND && this.foregroundStart == -1) {
         this.foregroundStart = buffer.length();
      }
      this.foregroundColor = foreground;

      // The background follows the same close-then-open order, with DEFAULT_BACKGROUND as the
      // colour that opens no run.
      if (this.backgroundStart != -1 && this.backgroundColor != background) {
         buffer.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, buffer.length(), 33);
         this.backgroundStart = -1;
      }

      if (background != DEFAULT_BACKGROUND && this.backgroundStart == -1) {
         this.backgroundStart = buffer.length();
      }
      this.backgroundColor = background;
   }
}
