/*
 * Converts an ImeConfig into the fields of an Android EditorInfo. The IME action sets imeOptions
 * first, hint locales follow on API 24 and up, and the keyboard kind sets inputType. Multi-line,
 * capitalization and autocorrect flags are then ORed in, but only for types with the text class
 * bit. Next come the selection, the initial text and any content MIME types, then a fixed option
 * bit, and handwriting is switched on or off last. The order matters: the flag checks read
 * inputType, so it must already be assigned, and every later imeOptions change ORs onto the action
 * value. An unknown action or keyboard kind throws IllegalStateException.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {
   /**
    * True only when every bit of flag is also set in bits. For example, bits 33 with flag 1 gives
    * true, and bits 2 with flag 1 gives false.
    */
   private static final boolean hasFlag(int bits, int flag) {
      boolean result;
      if ((bits & flag) == flag) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public static final void applyInputConfig(EditorInfo editorInfo, CharSequence initialText, long selection, ImeConfig imeConfig, String[] contentMimeTypes) {
      int imeOptions;
      // The numbers are EditorInfo action constants: 0 unspecified, 1 none, 2 go, 3 search, 4
      // send, 5 next, 6 done, 7 previous. Default resolves to done for single-line fields and to
      // unspecified otherwise.
      if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getDefault())) {
         if (imeConfig.getSingleLine()) {
            imeOptions = 6;
         } else {
            imeOptions = 0;
         }
      } else if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getNone())) {
         imeOptions = 1;
      } else if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getGo())) {
         imeOptions = 2;
      } else if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getNext())) {
         imeOptions = 5;
      } else if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getPrevious())) {
         imeOptions = 7;
      } else if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getSearch())) {
         imeOptions = 3;
      } else if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getSend())) {
         imeOptions = 4;
      } else {
         // Done is the last kind tested, so any action that matches none of the checks throws
         // here.
         if (!ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getDone())) {
            throw new IllegalStateException("invalid ImeAction");
         }

         imeOptions = 6;
      }

      editorInfo.imeOptions = imeOptions;
      imeConfig.getPlatformOptions();
      // EditorInfo only has hint locales from API 24.
      if (Build.VERSION.SDK_INT >= 24) {
         LocaleListHelper.INSTANCE.setHintLocales(editorInfo, imeConfig.getLocales());
      }

      KeyboardKind.Companion keyboardKinds = KeyboardKind.Companion;
      // The values are InputType combinations. 1 is text, 2 is number and 3 is phone. 17 is text
      // with the URI variation, 33 text with email, 129 text with password, 18 number with
      // password, and 8194 number with the decimal flag.
      int value = imeConfig.getKeyboardType();
      if (KeyboardKind.equalsValue(value, keyboardKinds.getText())) {
         value = 1;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getAscii())) {
         imeOptions = editorInfo.imeOptions;
         value = 1;
         // ASCII is plain text plus Integer.MIN_VALUE (0x80000000) in imeOptions, which is the
         // force-ASCII IME flag.
         editorInfo.imeOptions = imeOptions | Integer.MIN_VALUE;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getNumber())) {
         value = 2;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getPhone())) {
         value = 3;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getUri())) {
         value = 17;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getEmail())) {
         value = 33;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getPassword())) {
         value = 129;
      } else if (KeyboardKind.equalsValue(value, keyboardKinds.getNumberPassword())) {
         value = 18;
      } else {
         if (!KeyboardKind.equalsValue(value, keyboardKinds.getDecimal())) {
            throw new IllegalStateException("Invalid Keyboard Type");
         }

         value = 8194;
      }

      editorInfo.inputType = value;
      // hasFlag(…, 1) is also true for phone (3), URI (17), email (33) and password (129), so
      // those kinds take this branch and the capitalization branch too. 131072 is the multi-line
      // text flag. 1073741824 is the no-enter-action flag, added only when the action was left as
      // default.
      if (!imeConfig.getSingleLine() && hasFlag(editorInfo.inputType, 1)) {
         editorInfo.inputType |= 131072;
         if (ImeActionKind.equalsValue(imeConfig.getImeAction(), ImeActionKind.Companion.getDefault())) {
            editorInfo.imeOptions |= 1073741824;
         }
      }

      // 4096, 8192 and 16384 are the capitalize characters, words and sentences flags, and 32768
      // is autocorrect. Any other capitalization value adds no bit.
      if (hasFlag(editorInfo.inputType, 1)) {
         value = imeConfig.getCapitalization();
         CapitalizationKind.Companion capitalizations = CapitalizationKind.Companion;
         if (CapitalizationKind.equalsValue(value, capitalizations.getCharacters())) {
            editorInfo.inputType |= 4096;
         } else if (CapitalizationKind.equalsValue(value, capitalizations.getWords())) {
            editorInfo.inputType |= 8192;
         } else if (CapitalizationKind.equalsValue(value, capitalizations.getSentences())) {
            editorInfo.inputType |= 16384;
         }

         if (imeConfig.getAutoCorrect()) {
            editorInfo.inputType |= 32768;
         }
      }

      // The selection arrives packed in one long, and SelectionRange splits it into start and end.
      editorInfo.initialSelStart = SelectionRange.getStart(selection);
      editorInfo.initialSelEnd = SelectionRange.getEnd(selection);
      EditorInfoSupport.setInitialText(editorInfo, initialText);
      if (contentMimeTypes != null) {
         EditorInfoSupport.setContentMimeTypes(editorInfo, contentMimeTypes);
      }

      // 33554432 (0x2000000) is the no-fullscreen IME flag. It is ORed in on every call, after all
      // other option bits.
      editorInfo.imeOptions = 33554432 | editorInfo.imeOptions;
      // Handwriting is turned on only from API 34 and never for the password or number-password
      // kinds. Every other case sets it to false explicitly.
      if (Sdk34Check.isSdk34OrNewer() && !KeyboardKind.equalsValue(imeConfig.getKeyboardType(), keyboardKinds.getPassword()) && !KeyboardKind.equalsValue(imeConfig.getKeyboardType(), keyboardKinds.getNumberPassword())) {
         EditorInfoSupport.setHandwritingEnabled(editorInfo, true);
         HandwritingHelper.INSTANCE.setHandwritingGestures(editorInfo);
      } else {
         EditorInfoSupport.setHandwritingEnabled(editorInfo, false);
      }

   }

   /**
    * When bit 8 of mask is set, the caller's contentMimeTypes is replaced with null, so no MIME
    * types are applied. Every other argument passes through unchanged.
    */
   public static void applyInputConfig$default(EditorInfo editorInfo, CharSequence initialText, long selection, ImeConfig imeConfig, String[] contentMimeTypes, int mask, Object marker) {
      if ((mask & 8) != 0) {
         contentMimeTypes = null;
      }

      applyInputConfig(editorInfo, initialText, selection, imeConfig, contentMimeTypes);
   }
}
