/*
 * Declares an empty class with no state or behaviour.
 */
package com.example.universalsdk.Common;

public class GameStatus {
}
