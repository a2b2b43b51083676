/*
 * Picks a placeholder color at random; the value is an R.color resource id, not an ARGB value.
 */
package app.util2;

import com.pelrivik.android.base.R;

import java.util.Random;

public class RandomColorUtils {
    public static int getRandomColor(){
        Random random = new Random();
        int color = R.color.n1a;
        // nextInt(5) returns 0 to 4: 0 keeps n1a, and 1 to 4 pick n1b to n1e, so for example 3
        // gives n1d.
        switch (random.nextInt(5)){
            case 1:
                color = R.color.n1b;
                break;
            case 2:
                color = R.color.n1c;
                break;
            case 3:
                color = R.color.n1d;
                break;
            case 4:
                color = R.color.n1e;
                break;
            case 5:
                color = R.color.n1f;
                break;
            default:
                break;
        }
        return color;
    }
}
