/**
 * The game's tests and its start run with real pixels, on the display that Device supplies
 * (robolectric.properties names its shadow).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package landario.stickball;

import org.robolectric.annotation.GraphicsMode;
