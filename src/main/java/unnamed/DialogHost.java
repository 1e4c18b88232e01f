/*
 * Contract for showing alert dialogs, plus static helpers in DefaultImpls. showApiErrorImpl pulls
 * the title and message text out of an ApiError and forwards them to showCommonPopupWithDefaults.
 * The WithDefaults helpers reset the parameters whose bits are set in mask, then call the matching
 * interface method, and throw if defaultsMarker is non-null.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import mm.cws.telenor.app.data.model.ApiError;
import mm.cws.telenor.app.data.model.Errors;
import mm.cws.telenor.app.data.model.Message;

public interface DialogHost {

    AlertDialog showCommonPopup(CharSequence title, CharSequence message, boolean useLocaliseMessage, CharSequence okBtn, DialogInterface.OnClickListener onOkBtnClick);

    AlertDialog showCommonDialog(
            Integer titleRid, int messageRid, boolean useLocaliseMessage, int okBtnRid, DialogInterface.OnClickListener onOkBtnClick);

    AlertDialog showApiError(ApiError msg, DialogInterface.OnClickListener onPositive);

    abstract class DefaultImpls {
      /** Shows the title and message of the given error; returns null when there is no error. */
      public static AlertDialog showApiErrorImpl(
          DialogHost dialogHost, ApiError message, DialogInterface.OnClickListener onClickPositiveButton) {
        String text = null;
        AlertDialog dialog = null;
        // A null message skips every lookup and returns a null dialog.
        if (message != null) {
          Errors errors = message.getErrors();
          Message errorMessage;
          String title;
          // Title and text are read separately, each null when errors or its message is null, so a
          // partial error still shows whichever field exists.
          if (errors != null && (errorMessage = errors.getMessage()) != null) {
            title = errorMessage.getTitle();
          } else {
            title = null;
          }
          Errors otherErrors = message.getErrors();
          if (otherErrors != null) {
            Message otherMessage = otherErrors.getMessage();
            if (otherMessage != null) {
              text = otherMessage.getMessage();
            }
          }
          // Mask 8 resets okButtonText to null, which is already null here; the boolean goes in as
          // true and the listener as given.
          dialog = showCommonPopupWithDefaults(dialogHost, title, text, true, null, onClickPositiveButton, 8, null);
        }
        return dialog;
      }

      public static AlertDialog showApiErrorWithDefaults(
          DialogHost dialogHost, ApiError
              message,
          DialogInterface.OnClickListener onClickPositiveButton,
          int mask,
          Object defaultsMarker) {
        if (defaultsMarker != null) {
          throw new UnsupportedOperationException(
              "Super calls with default arguments not supported in this target, function: showApiError");
        } else {
          // Bit 2 clears the click listener; for example, mask 2 shows the error with no
          // positive-button callback.
          if ((mask & 2) != 0) {
            onClickPositiveButton = null;
          }
          return dialogHost.showApiError(message, onClickPositiveButton);
        }
      }

      public static AlertDialog showCommonPopupWithDefaults(
          DialogHost dialogHost, CharSequence titleText,
          CharSequence message, boolean cancelable, CharSequence okButtonText, DialogInterface.OnClickListener onClickPositiveButton,
          int mask, Object defaultsMarker) {
        if (defaultsMarker != null) {
          throw new UnsupportedOperationException(
              "Super calls with default arguments not supported in this target, function: showCommonPopup");
        } else {
          // Bits: 1 title, 4 cancelable, 8 OK text, 16 listener; bit 2, the message, is never
          // reset, so the given message passes through.
          if ((mask & 1) != 0) {
            titleText = null;
          }
          if ((mask & 4) != 0) {
            cancelable = true;
          }
          if ((mask & 8) != 0) {
            okButtonText = null;
          }
          if ((mask & 0x10) != 0) {
            onClickPositiveButton = null;
          }
          return dialogHost.showCommonPopup(titleText, message, cancelable, okButtonText,
              onClickPositiveButton);
        }
      }

      /**
       * Same bit layout as showCommonPopupWithDefaults, but title and OK button are resource ids.
       */
      public static AlertDialog showCommonDialogWithDefaults(
          DialogHost dialogHost, Integer titleRid,
          int messageRid, boolean cancelable, int okButtonTextRid, DialogInterface.OnClickListener onClickPositiveButton, int mask,
          Object defaultsMarker) {
        if (defaultsMarker != null) {
          throw new UnsupportedOperationException(
              "Super calls with default arguments not supported in this target, function: showCommonPopup");
        } else {
          if ((mask & 1) != 0) {
            titleRid = null;
          }

          if ((mask & 4) != 0) {
            cancelable = true;
          }

          // Unlike the popup helper, a reset OK button takes the StringResourceIds.ok_caps
          // resource instead of null.
          if ((mask & 8) != 0) {
            okButtonTextRid = StringResourceIds.ok_caps;
          }

          if ((mask & 16) != 0) {
            onClickPositiveButton = null;
          }

          return dialogHost.showCommonDialog(titleRid, messageRid, cancelable, okButtonTextRid,
              onClickPositiveButton);
        }
      }
    }
}
