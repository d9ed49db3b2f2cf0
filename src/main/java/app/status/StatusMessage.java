/*
 * Holds a status message's text with its returned, severity and generated codes as four strings.
 * Each field has a plain getter and setter with no checks, and all stay null until set.
 */
package app.status;

public class StatusMessage {

    private String MsgText;
    private String ReturnedCode;
    private String SeverityCode;
    private String GeneratedCode;

    public String getMsgText() {
        return MsgText;
    }

    public void setMsgText(String msgText) {
        MsgText = msgText;
    }

    public String getReturnedCode() {
        return ReturnedCode;
    }

    public void setReturnedCode(String returnedCode) {
        ReturnedCode = returnedCode;
    }

    public String getSeverityCode() {
        return SeverityCode;
    }

    public void setSeverityCode(String severityCode) {
        SeverityCode = severityCode;
    }

    public String getGeneratedCode() {
        return GeneratedCode;
    }

    public void setGeneratedCode(String generatedCode) {
        GeneratedCode = generatedCode;
    }
}
