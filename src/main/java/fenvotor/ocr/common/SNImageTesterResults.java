/*
 * Pairs an input bitmap with a map of named results. Both references are stored as given, so later
 * changes to the caller's map show through getResults.
 */
package fenvotor.ocr.common;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class SNImageTesterResults {
    private Map<String, Object> results;
    private Bitmap inputImage;

    public SNImageTesterResults(Bitmap inputImage, Map<String, Object> resultsHash){
        this.inputImage = inputImage;
        this.results = resultsHash;

    }
    public Bitmap getInputImage() {
        return inputImage;
    }

    public Map<String, Object> getResults() {
        return results;
    }

    /**
     * Produces a multi-line string with the bitmap's default toString and the map's entries.
     */
    @Override
    public String toString() {
        return "SNSNImageTesterResults{" +    "\n" +
                "inputImage= " + inputImage +  "\n" +
                ", results=' " + results + '\'' + "}\n\n" ;

    }
}
