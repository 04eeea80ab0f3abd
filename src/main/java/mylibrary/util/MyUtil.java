package mylibrary.util;

import java.util.Random;

/**
 * Returns a random int from 10 to 20 inclusive, e.g. nextInt(11) gives 0..10.
 */
public class MyUtil {
    public int getNum() {
        // Each call creates a new Random instance.
        // 10~20までの間でランダムな数を生成
        return new Random().nextInt(11)+10;
    }
}
