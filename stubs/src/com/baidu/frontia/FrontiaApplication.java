package com.baidu.frontia;

import android.app.Application;

/**
 * Stand-in for the Baidu Frontia SDK's application class (not served by any registry): a plain
 * Application, which BaseApplication extends.
 */
public class FrontiaApplication extends Application {
}
