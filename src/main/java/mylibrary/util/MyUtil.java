package mylibrary.util;

import java.util.Random;

/**
 * Returns a random int from 10 to 20 inclusive, e.g. nextInt(11) gives 0..10.
 */
public class MyUtil {
    public int getNum() {
        // Each call creates a new Random instance.
        Random rnd = new Random();
        // 10~20までの間でランダムな数を生成
        int rndNum = rnd.nextInt(11)+10;
        return rndNum;
    }
}
