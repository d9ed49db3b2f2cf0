package com.talratia.device;

/**
 * Base result holder: status defaults to STATUS_OK (0) and message to empty; any other status
 * counts as failed.
 */
public class ResultBase {
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = -100;

    protected int status;
    protected String message;

    public ResultBase()
    {
        status = STATUS_OK;
        message = "";
    }

    private int getStatus() { return status; }
    private String getMessage() { return message; }
    private boolean isFailed() { return (status != STATUS_OK); }
}
