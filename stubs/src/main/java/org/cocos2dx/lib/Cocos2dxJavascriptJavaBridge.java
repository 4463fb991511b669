/*
 * Plain stand-in for the Cocos2d-x JavaScript bridge: there is no script engine here, so each
 * script the Java side sends is kept, in order, for a run to read what the game was told.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> evaluated = new ArrayList<>();

    public static int evalString(String value) {
        synchronized (evaluated) {
            evaluated.add(value);
        }
        return 0;
    }
}
