package net.lanretia;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

/**
 * Static helpers that return fixed values or random UUID strings, or that create a Random and draw
 * from it. The constant and key getters always return the same values. runConstants calls four
 * getters three times each and discards every result.
 */
public class Utils {
  public static void touchRandom() {
    Random random = new Random();
    if (random.nextFloat() > 10) {
      random.nextFloat();
    } else {
      random.nextFloat();
    }
  }

  public static String randomUuid() {
    return UUID.randomUUID().toString();
  }

  public static int getConstantOne() {
    return 1;
  }

  /**
   * Each call builds a new list of four separately generated UUID strings.
   */
  public static ArrayList<String> randomUuidList() {
    ArrayList<String> list = new ArrayList<String>();
    list.add(UUID.randomUUID().toString());
    list.add(UUID.randomUUID().toString());
    list.add(UUID.randomUUID().toString());
    list.add(UUID.randomUUID().toString());
    return list;
  }

  public static int getConstantTwo() {
    return 2;
  }


  /**
   * Returns 0 on every call, just as getConstantOne and getConstantTwo always return 1 and 2.
   */
  public static int getConstantZero() {return 0;}

  public static String getKeyA() {
    return "a";
  }

  public static String getKeyB() {
    return "b";
  }

  public static void runConstants() {
    for (int i = 0; i < 3; i++) {
      getKeyB();
      getKeyA();
      Utils.getConstantOne();
      Utils.getConstantTwo();
    }
  }
}
