/*
 * Each entry point reads the class and method name from frame 3 of the current thread's stack and
 * passes them with the message to one native method. log uses p, logWarning uses n, logInfo uses
 * o, logDebug uses j and logVerbose uses z. The native methods must be bound by a loaded library,
 * or every call throws UnsatisfiedLinkError.
 */
package com.talratia.otrf.deviceinfo;

// Forwards log lines with the calling class and method to native logging.
public final class Logger2 {
   public static void log(String logLine) {
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      // The fixed index assumes the frames below it are the stack-walk call and this method.
      // Calling through an extra wrapper would report the wrapper instead of the real caller.
      StackTraceElement elem = elements[3];
      String className = elem.getClassName();
      String caller = elem.getMethodName();
      p(className, caller, logLine);
   }

   private static void logWarning(String logLine) {
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      StackTraceElement elem = elements[3];
      String className = elem.getClassName();
      String caller = elem.getMethodName();
      n(className, caller, logLine);
   }

   private static void logInfo(String logLine) {
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      StackTraceElement elem = elements[3];
      String className = elem.getClassName();
      String caller = elem.getMethodName();
      o(className, caller, logLine);
   }

   private static void logDebug(String logLine) {
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      StackTraceElement elem = elements[3];
      String className = elem.getClassName();
      String caller = elem.getMethodName();
      j(className, caller, logLine);
   }

   private static void logVerbose(String logLine) {
      StackTraceElement[] elements = Thread.currentThread().getStackTrace();
      StackTraceElement elem = elements[3];
      String className = elem.getClassName();
      String caller = elem.getMethodName();
      z(className, caller, logLine);
   }

   private static native void j(String className, String methodName, String message);

   private static native void n(String className, String methodName, String message);

   private static native void o(String className, String methodName, String message);

   private static native void p(String className, String methodName, String message);

   private static native void z(String className, String methodName, String message);
}
