package com.lanrara;

public final class ProblemIds {
    public final static int[] problemIds =new int[]{
        1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11
    };

    public static int toIndex(int problemId){
        // Id 0 is rejected, because ids are 1-based. For example, id 1 maps to index 0.
        if (problemId == 0) {
            throw new NullPointerException();
        }
        return problemId - 1;
    }

    public static int[] prefix(int n){
        // Returns the first n ids. An n above 11 makes arraycopy throw.
        int[] prefix = new int[n];
        System.arraycopy(problemIds,0,prefix,0,n);
        return prefix;
    }
}
