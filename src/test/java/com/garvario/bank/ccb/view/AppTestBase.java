package com.garvario.bank.ccb.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvario.bank.ccb.view.constants.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.BankServer;

/**
 * Runs the app under Robolectric against the stand-in bank server on 127.0.0.1 (any free port).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static BankServer server;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			server = new BankServer("stubs/server/data.json");
			System.setProperty("ccb.server", "http://127.0.0.1:" + server.start(0));
		}
	}

	protected BaseApplication app() {
		return BaseApplication.getContext();
	}

	/** Lets the main looper run until the condition holds (network replies come from other threads). */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until the activity starts another one, and returns that intent. */
	protected static Intent nextStarted(final Activity activity) {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	protected static void idle() {
		ShadowLooper.idleMainLooper();
	}
}
