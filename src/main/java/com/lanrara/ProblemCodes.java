package com.lanrara;

/**
 * Maps the problem ids 1 to 11 to their report codes and names. Both lookups throw for any other
 * id.
 */
public final class ProblemCodes {
    /**
     * Translates a problem id to its numeric report code.
     */
    public static int codeFor(int file) {
        // The codes are not in order. For example, id 4 gives 52, and id 7 gives 6.
        switch(file) {
            case 1: return 41;
            case 2: return 42;
            case 3: return 43;
            case 4: return 52;
            case 5: return 53;
            case 6: return 83;
            case 7: return 6;
            case 8: return 61;
            case 9: return 62;
            case 10: return 7;
            case 11: return 9;
            default:
                throw new NullPointerException();
        }
    }

    public static String nameOf(int problemIds){
        switch(problemIds){
            case 1: return "UNKNOWN_REPORT_DOMAIN";
            case 2: return "UNKNOWN_REPORT_END_POINT";
            case 3: return "UNKNOWN_REPORT_PARAMETER";
            case 4: return "DATA_VIOLATION_ENDPOINT";
            case 5: return "DATA_VIOLATION_PARAM";
            case 6: return "STRUCTURE_VIOLATION";
            case 7: return "NO_PROBLEM_ALLOWED";
            case 8: return "NO_PROBLEM_ALLOWED_ANONYMOUS";
            case 9: return "NO_PROBLEM_ALLOWED_PSEUDO";
            case 10: return "NO_PROBLEM_BLOCKED";
            case 11: return "NO_PROBLEM_MAPPING";
            default: throw new NullPointerException();
        }
    }
}
