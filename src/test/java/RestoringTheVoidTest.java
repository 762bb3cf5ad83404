/*
 * Plays one run of the sketch from the tutorial to the reset by posting mouse events and polling
 * the sketch's public fields. An anonymous subclass overrides text and rect to record what is
 * drawn. The ordered tests share static state: shown, flashes, the temporary sketch folder, and
 * the frame at which the energy was destroyed. Each test therefore starts from the screen where
 * the previous one left off. The helpers wait on frameCount or on conditions, and fail any wait
 * after a deadline.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.event.MouseEvent;

// One game played through on the display, a test method a stage, in order.
// The mouse goes in through the sketch's own event queue, as its window hands it on.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RestoringTheVoidTest {

	// texts the sketch drew with a visible fill, and its full-window white flashes
	static final Set<String> shown = ConcurrentHashMap.newKeySet();
	/**
	 * The sketch writes this on its own drawing thread while the test thread polls it, so volatile
	 * makes each increment visible to the test.
	 */
	static volatile int flashes = 0;

	static final RestoringTheVoid_Windows game = new RestoringTheVoid_Windows() {
		public void text(String str, float x, float y) {
			// Alpha is the top byte of the ARGB fill, and >>> 24 reads it unsigned. Text drawn
			// fully transparent is never recorded.
			if ((g.fillColor >>> 24) > 0) {
				shown.add(str);
			}
			super.text(str, x, y);
		}

		public void rect(float a, float b, float c, float d) {
			// Only a filled rect with exactly this light colour and the full window size counts,
			// so smaller or unfilled rects of that colour are ignored.
			if (g.fill && g.fillColor == 0xffebebeb && c == width && d == height) {
				flashes += 1;
			}
			super.rect(a, b, c, d);
		}
	};

	static File sketchPath;
	static int destroyedAt;

	@BeforeAll
	static void start() throws Exception {
		// A fresh folder for each run means the final test can expect exactly one saved
		// screenshot. The target directory must already exist for createTempDirectory to succeed.
		sketchPath = Files.createTempDirectory(Paths.get("target"), "sketch").toFile();
		// the arguments main passes, with the screenshots kept under target/
		PApplet.runSketch(new String[] { "--present", "--window-color=#050505", "--stop-color=#4B78E8",
				"--sketch-path=" + sketchPath.getAbsolutePath(), "RestoringTheVoid_Windows" }, game);
	}

	@Test
	@Order(1)
	void startOpensFullScreenAtTheDisplaysSize() throws Exception {
		// Waiting for the first text also makes sure setup has finished and the window is showing
		// before its sizes are read.
		waitFor("CLICK MOUSE TO BEGIN", () -> shown.contains("CLICK MOUSE TO BEGIN"));

		// a 1440x1000 display takes the 1400x906 window
		assertEquals(1000, game.displayHeight);
		assertEquals(1400, game.width);
		assertEquals(906, game.height);

		Component canvas = (Component) game.getSurface().getNative();
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), SwingUtilities.getWindowAncestor(canvas).getSize());
		// The canvas sits centred in the screen-sized window: (1440 - 1400) / 2 = 20 and (1000 -
		// 906) / 2 = 47.
		assertEquals(new Rectangle(20, 47, 1400, 906), canvas.getBounds());
	}

	@Test
	@Order(2)
	void tutorialTellsTheStoryAndDestroysItsEnergy() throws Exception {
		// too early: the click is ignored
		click(100, 100);
		// The timer is still below 60, so the click arrives before the first text accepts input,
		// and text1 stays up three frames later.
		assertTrue(game.textTimer < 60);
		frames(3);
		assertTrue(game.text1);
		assertFalse(game.fadeDown);

		waitFor("a second of the first text", () -> game.textTimer > 60);
		click(100, 100);
		waitFor("the story", () -> game.text2 && shown.contains("YOU ARE THE COLOSSAL BLACK HOLE RESIDING WITHIN THE VOID"));
		assertTrue(game.eTest.energyDotAlpha < 1);
		waitFor("the energy dot faded in", () -> game.eTest.energyDotAlpha == 1);

		waitFor("two seconds of the story", () -> game.textTimer > 120);
		assertEquals(0, game.eTest.damageT);
		// Clicking in the corner away from the energy moves the tutorial on without counting as a
		// hit, which is why damageT is checked at 0 just before.
		clickAwayFrom(game.eTest.etX, game.eTest.etY);
		waitFor("the instructions", () -> game.text4 && shown.contains("CLICK MOUSE ON TRAPPED ENERGY TO RELEASE DESTRUCTIVE ANTI-MATTER"));

		// linger on the instructions, so that the last hit's fade-out takes a while
		waitFor("the instructions faded up", () -> game.fading > 300);
		for (int hit = 1; hit <= 3; hit++) {
			// The lambda needs an effectively final copy, and as a float it compares directly with
			// damageT.
			final float hits = hit;
			strike(() -> new float[] { game.eTest.etX, game.eTest.etY }, () -> game.eTest.damageT == hits);
		}
		assertTrue(game.eTest.energyDestroyedT);

		// one more click on the hidden energy while the instructions fade out is no fourth hit
		click(game.eTest.etX, game.eTest.etY);
		assertTrue(game.fadeDown && game.fading > 0);
		assertEquals(3, game.eTest.damageT);

		// Clearing first means only texts drawn from now on can satisfy the wait.
		shown.clear();
		waitFor("MOVE FAST / DESTROY ENERGY / RESTORE THE VOID", () -> game.text5 && shown.contains("MOVE FAST") &&
				shown.contains("DESTROY ENERGY") && shown.contains("RESTORE THE VOID"));
		waitFor("the title screen", () -> game.startScreen);
		// The whole tutorial produces exactly one full-window flash.
		assertEquals(1, flashes);
	}

	@Test
	@Order(3)
	void titleStartsPlayOnBegin() throws Exception {
		waitFor("RESTORING THE VOID", () -> shown.contains("RESTORING") && shown.contains("THE VOID") &&
				shown.contains("begin"));

		// A click far from "begin" leaves the title showing, and its colour stays at 255, the
		// unhovered value.
		click(game.width - 100, 100);
		assertTrue(game.startScreen);
		assertFalse(game.gamePlay);
		assertEquals(255, game.startStoryR);

		float beginX = 0.12f * game.width + 30;
		// height / 2 is integer division: 906 / 2 + 55 = 508, while beginX = 0.12 * 1400 + 30 =
		// 198.
		float beginY = game.height / 2 + 55;
		mouse(MouseEvent.MOVE, beginX, beginY);
		frames(2);
		assertEquals(0, game.startStoryR);

		click(beginX, beginY);
		assertTrue(game.gamePlay);
		assertFalse(game.startScreen);
	}

	@Test
	@Order(4)
	void playTakesThreeHitsThenTheFourthDestroysTheEnergy() throws Exception {
		mouse(MouseEvent.MOVE, 300, 200);
		frames(2);
		assertEquals(300, game.bhX);
		assertEquals(200, game.bhY);
		float wanderX = game.egX;
		float wanderY = game.egY;
		frames(2);
		// The energy must have moved within two frames while the pointer stood still.
		assertTrue(wanderX != game.egX || wanderY != game.egY);

		clickAwayFrom(game.egX, game.egY);
		assertEquals(0, game.damage);
		// -0.04 is the close anti-gravity before any hit; each hit then sets the values from the
		// table.
		assertEquals(-0.04f, game.antiGravityClose);

		float[][] antiGravity = { { -0.05f, -0.5f }, { -0.055f, -0.55f }, { -0.06f, -0.55f } };
		for (int hit = 1; hit <= 3; hit++) {
			final float hits = hit;
			strike(() -> new float[] { game.egX, game.egY }, () -> game.damage == hits);
			// After each hit the energy ends up more than 18 px from the black hole.
			assertTrue(PApplet.dist(game.bhX, game.bhY, game.egX, game.egY) > 18);
			frames(2);
			assertEquals(antiGravity[hit - 1][0], game.antiGravityClose);
			assertEquals(antiGravity[hit - 1][1], game.antiGravityFar);
			assertFalse(game.energyDestroyed);
		}

		strike(() -> new float[] { game.egX, game.egY }, () -> game.energyDestroyed);
		// Test 6 measures how long the ending takes from this frame.
		destroyedAt = game.frameCount;
		assertEquals(3, game.damage);
		waitFor("the void spreading", () -> game.voidGrow > 100);
	}

	@Test
	@Order(5)
	void finalHitSavesAScreenshot() throws Exception {
		File folder = new File(sketchPath, "BeforeTheVoid_Images");
		// The screenshot must be the only matching PNG, and it must be window-sized (1400x906),
		// not display-sized.
		File[] saved = folder.listFiles((dir, name) -> name.startsWith("Before There Was Void-") && name.endsWith(".png"));
		assertEquals(1, saved.length);
		BufferedImage image = ImageIO.read(saved[0]);
		assertEquals(1400, image.getWidth());
		assertEquals(906, image.getHeight());
	}

	@Test
	@Order(6)
	void endingOffersToContinueIntoTheVoid() throws Exception {
		waitFor("the ending", () -> game.endScreen);
		int after = game.frameCount - destroyedAt;
		// The ending appears 85 to 95 frames after the final hit.
		assertTrue(after >= 85 && after <= 95, after + " frames");
		shown.clear();
		waitFor("the ending's texts", () -> shown.contains("NOTHINGNESS HAS BEEN RESTORED TO THE VOID") &&
				shown.contains("CONTINUE?"));

		mouse(MouseEvent.MOVE, 100, 100);
		frames(2);
		assertEquals(255, game.endTextColor);
		mouse(MouseEvent.MOVE, game.width / 2, game.height / 2 + 20);
		frames(2);
		// Hovering "CONTINUE?" at the centre turns its colour from 255 to 0.
		assertEquals(0, game.endTextColor);
		assertFalse(game.thereIsOnlyVoid);

		click(game.width / 2, game.height / 2 + 20);
		assertTrue(game.thereIsOnlyVoid);

		// "THERE IS ONLY VOID" is scattered over the whole black screen
		Component canvas = (Component) game.getSurface().getNative();
		Robot robot = new Robot();
		waitFor("THERE IS ONLY VOID in every corner", () -> {
			// This reads real screen pixels. On a 1400x906 canvas, each corner cell is 350x226,
			// and each needs at least one pure white pixel.
			BufferedImage screen = robot.createScreenCapture(new Rectangle(canvas.getLocationOnScreen(), canvas.getSize()));
			int w = screen.getWidth() / 4;
			int h = screen.getHeight() / 4;
			return white(screen, 0, 0, w, h) && white(screen, 3 * w, 0, w, h) && white(screen, 0, 3 * h, w, h) &&
					white(screen, 3 * w, 3 * h, w, h);
		});
	}

	@Test
	@Order(7)
	void resetReturnsToTheTutorial() throws Exception {
		// The reset comes much later than the other stages, so this wait gets 300 seconds.
		waitFor("the reset", 300, () -> !game.energyDestroyed);
		shown.clear();
		waitFor("CLICK MOUSE TO BEGIN", () -> shown.contains("CLICK MOUSE TO BEGIN"));
		assertTrue(game.tutorialScreen && game.text1 && !game.gamePlay && !game.endScreen && !game.thereIsOnlyVoid);
		assertEquals(0, game.damage);
		assertEquals(0, game.screenShots);
		// After the reset, both layers must be fully transparent again.
		assertTrue(empty(game.endVoid) && empty(game.onlyVoidText));
	}

	// ---- the player's hand ---- //

	static void mouse(int action, float x, float y) {
		// Only CLICK carries a click count of 1. Coordinates are truncated to int, and there are
		// no modifiers and no native event.
		game.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, (int) x, (int) y, PApplet.LEFT,
				action == MouseEvent.CLICK ? 1 : 0));
	}

	static void click(float x, float y) throws InterruptedException {
		mouse(MouseEvent.MOVE, x, y);
		// The frames between steps let draw see the pointer move and the press before the release
		// and click arrive.
		frames(1);
		mouse(MouseEvent.PRESS, x, y);
		frames(2);
		mouse(MouseEvent.RELEASE, x, y);
		mouse(MouseEvent.CLICK, x, y);
		frames(2);
	}

	static void clickAwayFrom(float x, float y) throws InterruptedException {
		// Each axis picks the edge 60 px from the far side, so x = 100 on a 1400-wide window gives
		// 1340.
		click(x < game.width / 2 ? game.width - 60 : 60, y < game.height / 2 ? game.height - 60 : 60);
	}

	// keep the pointer on the energy, and click once it is trapped, until the hit lands
	static void strike(Supplier<float[]> energy, BooleanSupplier landed) throws InterruptedException {
		long end = System.currentTimeMillis() + 60000;
		while (!landed.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "the energy was never hit");
			float[] e = energy.get();
			mouse(MouseEvent.MOVE, e[0], e[1]);
			frames(1);
			// The energy moves during that frame, so its position is read again before checking
			// how close the black hole is. The click lands on the hole itself.
			e = energy.get();
			if (PApplet.dist(game.bhX, game.bhY, e[0], e[1]) < 10) {
				click(game.bhX, game.bhY);
			}
		}
	}

	// ---- watching the game ---- //

	static void frames(int n) throws InterruptedException {
		// The target is counted from the current frame, so n = 0 returns at once.
		int until = game.frameCount + n;
		waitFor(n + " frames", () -> game.frameCount >= until);
	}

	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		waitFor(what, 60, condition);
	}

	static void waitFor(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "waited in vain for " + what);
			// Polling every 2 ms keeps up with each frame without busy-spinning.
			Thread.sleep(2);
		}
	}

	static boolean white(BufferedImage image, int x, int y, int w, int h) {
		for (int i = x; i < x + w; i++) {
			for (int j = y; j < y + h; j++) {
				// Masking off alpha means only pure white, 0xffffff, counts.
				if ((image.getRGB(i, j) & 0xffffff) == 0xffffff) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean empty(PGraphics layer) {
		// pixels reflects the layer only after loadPixels. Any pixel with nonzero alpha makes the
		// layer count as drawn on.
		layer.loadPixels();
		for (int pixel : layer.pixels) {
			if ((pixel >>> 24) != 0) {
				return false;
			}
		}
		return true;
	}
}
