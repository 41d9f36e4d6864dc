/*
 * Base for USB errors that carry an ErrorCode; the class is abstract, so instances come only from
 * its four nested final subclasses. Each subclass fixes one code (USB_WRONG_ATTACHED,
 * USB_OTHER_ATTACHED, USB_ATTACHED or USB_DETACHED) and requires a non-null message. The public
 * constructor ignores its marker argument and forwards to the private one.
 */
package eu.ixnerex.usb.control.error;

import eu.ixnerex.core.ErrorCode;
import eu.ixnerex.core.ErrorCodeException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UsbException extends ErrorCodeException {
   private UsbException(ErrorCode errorCode, String message) {
      super(errorCode, message);
   }

   public UsbException(ErrorCode errorCode, String message, DefaultConstructorMarker marker) {
      this(errorCode, message);
   }

   /**
    * Null-checks the message as an expression, so the check can run inside a subclass's super call
    * before any field is set.
    */
   private static String checkMessage(String message) {
      Intrinsics.checkParameterIsNotNull(message, "message");
      return message;
   }

   public static final class UsbWrongAttachedException extends UsbException {
      public UsbWrongAttachedException(String message) {
         super(ErrorCode.USB_WRONG_ATTACHED, UsbException.checkMessage(message), (DefaultConstructorMarker)null);
      }
   }

   public static final class UsbOtherAttachedException extends UsbException {
      public UsbOtherAttachedException(String message) {
         super(ErrorCode.USB_OTHER_ATTACHED, UsbException.checkMessage(message), (DefaultConstructorMarker)null);
      }
   }

   public static final class UsbAttachedException extends UsbException {
      public UsbAttachedException(String message) {
         super(ErrorCode.USB_ATTACHED, UsbException.checkMessage(message), (DefaultConstructorMarker)null);
      }
   }

   public static final class UsbDetachedException extends UsbException {
      public UsbDetachedException(String message) {
         super(ErrorCode.USB_DETACHED, UsbException.checkMessage(message), (DefaultConstructorMarker)null);
      }
   }
}
