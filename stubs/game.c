/* Stand-in for the native library "game", the engine's and the game's native code: empty, so that
 * System.loadLibrary("game") loads a real library. */
