package com.dratavik.mcb.base.http;

public class ExceptionHandle {

    /**
     * A failed request: the cause (may be null) and an error code.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
            this.message = throwable != null ? throwable.getMessage() : null;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
