package com.telsaro.mobikoraigasjun;

/**
 * An entry of the main menu: the element type of MainActivity.mnuList.
 */
public class MainMenu {
}
