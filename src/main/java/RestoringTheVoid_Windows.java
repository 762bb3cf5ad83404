/*
 * Runs a Processing game in which the cursor is a black hole that must catch a drifting energy dot
 * and click on it until the dot is destroyed. Each frame, draw() first lets the restartGame helper
 * reset a finished round. It then turns the raw mouse state into a one-frame release pulse and
 * runs each screen whose flag is set, in this order: the tutorial in prePlayClass (with its
 * practice dot in EnergyTest), the title screen, gameplay and the ending. All parts share the
 * applet's fields, including textTimer, which every screen reuses as its own clock. They also
 * share a set of full-window PGraphics layers; each layer is composited with image() before it is
 * redrawn, so the canvas shows each layer as it was drawn in the previous frame. mouseClicked()
 * applies hits between frames, raising damage and finally setting energyDestroyed, which sends
 * draw() into the finale and the end screen.
 */
import processing.core.PApplet;
import processing.core.PGraphics;

/**
 * Field initializers run before settings() and setup(), so anything computed at declaration sees
 * default values; width and height are only meaningful from setup() on.
 */
public class RestoringTheVoid_Windows extends PApplet {

	/**
	 * Inner-class helpers read and write this applet's fields directly, except where EnergyTest
	 * declares fields with the same names.
	 */
	prePlayClass pPlay = new prePlayClass();
	/**
	 * Created together with the applet, so its constructor picks the practice dot's start position
	 * once; reset() does not recreate it.
	 */
	EnergyTest eTest = new EnergyTest();
	/**
	 * Polled at the very start of every frame; see reset().
	 */
	restartGame rG = new restartGame();

	// global variable initializations

	/// syntax --------------------------------------------------------
	/// x = entity x
	/// y = entity y
	/// -> = related variable

	// PGraphics
	PGraphics egOutBurst, engTrail, blackHole, bhOutline, bhStrike, endVoid, onlyVoidText, capturedEnergyAnim, lightRays,
			bhTitle, backgroundDraw;

	/**
	 * prePlay only keeps the title screen switched off while the tutorial runs; the last tutorial
	 * stage clears it when it turns the title on.
	 */
	boolean prePlay = true;
	boolean gamePlay = false;
	/**
	 * Every assignment in the shown code sets this to true, so the tutorial stages are selected by
	 * the text flags rather than by this one.
	 */
	boolean tutorialScreen = true;
	boolean startScreen = false;
	boolean storyScreen = false;
	/**
	 * Set when the 90-frame finale after the last hit has run; cleared by the title screen and by
	 * reset().
	 */
	boolean endScreen = false;

	/**
	 * True for exactly one frame, the first frame after the button is released; computed at the
	 * top of draw() and used as the click signal by the tutorial, the trails and the practice dot.
	 */
	boolean mouseClick = false;
	/**
	 * 1 on any frame where the button is down, otherwise 0; together with mouseClick it separates
	 * held, just released and idle.
	 */
	float mouseClicking = 0;

	// energy
	float egX, egY, egGrow, damage, antiGravityFar, antiGravityClose;
	/**
	 * Set by the final hit in mouseClicked(); it starts the growing void in gameplay and, once
	 * textTimer climbs back to 0, the end screen. Only reset() sets it false again.
	 */
	boolean energyDestroyed = false;

	// energy capture
	float eCaptureX = egX;
	/**
	 * Fields initialize in declaration order before setup(), so egX and egY are still 0 here and
	 * eCaptureLerp starts as lerp(0, 0, 0.02) = 0; each screen assigns real values every frame.
	 */
	float eCaptureY = egY;
	float eCaptureLerp = lerp(eCaptureX, eCaptureY, 0.02f);
	float randomScale = random(0, 0.02f);

	// black hole
	float bhX, bhY, voidGrow, textTimer;
	/**
	 * Red channel of the CONTINUE? text: 0 while the cursor is over the centre box, else 255,
	 * giving a cyan versus white hover cue.
	 */
	float endTextColor = 0;
	/**
	 * Set by clicking CONTINUE? on the end screen and it starts the closing text sequence;
	 * mouseClicked() forces it back to false whenever energyDestroyed is false.
	 */
	boolean thereIsOnlyVoid = false;

	/**
	 * Anchor for the scattered closing text, re-rolled every end-screen frame; the ranges start at
	 * -100 and -40 so words can begin partly off the left and top edges.
	 */
	float onlyVtextX, onlyVtextY;

	// global fade variables
	float startStoryR = 255;
	float startPlayR = 25;
	float fadeByMouse = 0;
	float instructionBoxHeight;

	/**
	 * Tutorial fade level, added to text alpha values; it rises 3 per frame to a cap of 510 and
	 * falls 15 per frame, and stage changes wait for it to hit 0 or, in the last stage, 502.
	 */
	float fading = 0;
	/**
	 * Every place that changes these two sets them as an opposite pair, so exactly one of them is
	 * on at any time.
	 */
	boolean fadeUp = true;
	boolean fadeDown = false;

	boolean blankStart = false;

	// tutorial text stages
	boolean text1 = true, text2 = false, text3 = false, text4 = false, text5 = false, text6 = false, text7 = false;

	// timer
	float m = 0;
	/**
	 * Subtracted from the whole seconds in the closing sequence; no shown code changes it from 0,
	 * so m is simply the whole seconds since the sketch started.
	 */
	float last = 0;

	/**
	 * Counts screenshots saved by the final hit this round; capped at two and zeroed by reset().
	 */
	float screenShots = 0;

	// energy dot fade variables
	boolean enDotFadePause = false;
	/**
	 * EnergyTest declares fields with these same names, so inside EnergyTest the names refer to
	 * its own copies; writes to these applet fields, as in prePlaying(), do not change the
	 * practice dot's fade.
	 */
	float energyDotAlpha = 0;

	/**
	 * Picks the window size from the screen height: each band of displayHeight maps to a fixed
	 * size with a width-to-height ratio of about 1.55, and below 648 px the window is the display
	 * minus 70 px each way. The bands cover every height without overlap, so exactly one size()
	 * call runs; for example displayHeight 800 falls in (776, 841] and gives 1200 by 776 with
	 * instructionBoxHeight 120. Processing needs size() here rather than in setup() when it is
	 * called from plain Java.
	 */
	public void settings() {

		if (displayHeight > 906) {
			size(1400, 906);
			instructionBoxHeight = 120;
		}
		if (displayHeight <= 906 && displayHeight > 841) {
			size(1300, 841);
			instructionBoxHeight = 120;
		}
		if (displayHeight <= 841 && displayHeight > 776) {
			size(1200, 776);
			instructionBoxHeight = 120;
		}
		if (displayHeight <= 776 && displayHeight > 712) {
			size(1100, 712);
			instructionBoxHeight = 140;
		}

		if (displayHeight <= 712 && displayHeight > 647) {
			size(1000, 647);
			instructionBoxHeight = 140;
		}
		if (displayHeight <= 647) {
			size(displayWidth - 70, displayHeight - 70);
			instructionBoxHeight = 160;
		}

	}

	/**
	 * Launches the sketch through PApplet.main in present mode with a dark window colour and a
	 * coloured stop button. Any command-line arguments are appended after the sketch class name,
	 * so Processing passes them to the sketch instead of reading them as launcher options.
	 */
	public static void main(String[] passedArgs) {
	
		String[] appletArgs = new String[] { "--present", "--window-color=#050505", "--stop-color=#4B78E8",
				"RestoringTheVoid_Windows" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}

	/**
	 * Runs once after settings(), when width and height hold the chosen window size, so every
	 * layer is created at full-window size and shares the canvas coordinates. The energy values
	 * set here are the same ones restartGame.reset() restores, which replays this setup without
	 * recreating the layers.
	 */
	public void setup() {

		background(0);

		// create new graphic
		backgroundDraw = createGraphics(width, height);
		bhTitle = createGraphics(width, height);
		egOutBurst = createGraphics(width, height);
		engTrail = createGraphics(width, height);
		blackHole = createGraphics(width, height);
		bhOutline = createGraphics(width, height);
		bhStrike = createGraphics(width, height);
		endVoid = createGraphics(width, height);
		onlyVoidText = createGraphics(width, height);
		capturedEnergyAnim = createGraphics(width, height);
		lightRays = createGraphics(width, height);

		// initialize values
		prePlay = true;
		// textTimer starts at 0 so the first tutorial prompt counts its 60-frame click delay from
		// the first frame.
		textTimer = 0;
		energyDestroyed = false;
		damage = 0;

		bhX = mouseX;
		bhY = mouseY;

		// energy
		egX = random(200, 1000);
		// These fixed ranges keep the first dot inside every fixed window size chosen in
		// settings(), the smallest being 1000 by 647.
		egY = random(200, 400);
		egGrow = 5;
		voidGrow = 5;
		// Starting values only: every gameplay frame overwrites both gravity factors from damage
		// before they are used.
		antiGravityClose = -0.1f;
		antiGravityFar = -0.5f;
		textTimer = 0;

	}

	/**
	 * Runs once per frame. Block order matters because a flag changed by one block is seen by the
	 * later blocks in the same frame. For example, a press on the title screen sets gamePlay, so
	 * gameplay also runs that frame; likewise the switch to endScreen happens before the end
	 * block, which then runs at once.
	 */
	public void draw() {

		// Called first so that a finished ending clears its layers and flags before anything
		// draws; the tutorial then runs in this same frame.
		rG.reset();

		// The black hole is the cursor, so its position is taken from the mouse at the start of
		// every frame and mouseClicked() sees the last frame's value.
		bhX = mouseX;
		bhY = mouseY;

		// Release detection: while the button is held, mouseClicking is 1 and mouseClick keeps its
		// previous value. On the first frame after release mouseClick becomes true and
		// mouseClicking 0, and on the following frame the last branch clears it. Example: held on
		// frames 10 to 12 and released before frame 13 gives mouseClick true on frame 13 only.
		if (mousePressed) {
			mouseClicking = 1;
		} else if (!mousePressed && mouseClicking == 1) {
			mouseClick = true;
			mouseClicking = 0;
		} else {
			mouseClicking = 0;
			mouseClick = false;
		}

		// The tutorial runs whenever none of the other three screen flags is set, which is also
		// the state reset() returns to.
		if (!startScreen && !gamePlay && !endScreen) {
			pPlay.prePlaying();
		}

		// Title screen, entered from the last tutorial stage with textTimer at 0; textTimer then
		// serves as the fade-in clock for the title text.
		if (startScreen) {
			endScreen = false;
			// The eCaptureLerp computed below is lerp(width/2, height/2, 0.6); for a 1400 by 906
			// window that is 700 + 0.6 × (453 − 700) = 551.8. It is added to every ray end, so the
			// title rays run from the centre down toward and mostly past the bottom edge.
			textTimer += 1;

			// ------ BEGIN INITIALIZATION ---- //

			// energy capture trail lerping
			eCaptureLerp = lerp(width / 2, height / 2, 0.60f);

			fadeByMouse = mouseX;

			// ------ END INITIALIZATION ----//
			background(25);
			// background(25) wipes the canvas first so that only the layers carry over between
			// frames; each layer shows what it held at the end of the previous frame.
			image(backgroundDraw, 0, 0);
			image(engTrail, 0, 0);
			image(bhTitle, 0, 0);
			image(lightRays, 0, 0);

			fill(0);
			noStroke();
			// Drawn after the ray layer and before bhOutline, so it hides the ray origins while
			// the cursor outline stays on top.
			ellipse(width / 2, height / 2, 82, 82);

			image(bhOutline, 0, 0);

			bhTitle.beginDraw();
			bhTitle.clear();
			// translate then scale(8) maps the point (width/2, height/2) to 8 × width/2 − 3.5 ×
			// width = width/2, so the rings stay centred while growing eightfold: the 30 px ring
			// draws 240 px wide with a 160 px stroke.
			bhTitle.translate(-width * 3.5f, -height * 3.5f);
			bhTitle.scale(8);
			// frameCount / 10 is integer division, so the pulse angle changes once every 10 frames
			// and the alpha steps between 60 and 140.
			bhTitle.stroke(255, 100 + sin(frameCount / 10) * 40);
			bhTitle.strokeWeight(20);
			bhTitle.noFill();
			bhTitle.ellipse(width / 2, height / 2, 30, 30);
			bhTitle.ellipse(width / 2, height / 2, 40, 40);
			bhTitle.ellipse(width / 2, height / 2, 50, 50);
			bhTitle.strokeWeight(0);
			bhTitle.ellipse(width / 2, height / 2, 100, 100);
			bhTitle.fill(0, 200 + sin(frameCount / 12) * 80);
			bhTitle.noStroke();
			bhTitle.ellipse(width / 2, height / 2, 30, 30);
			bhTitle.blendMode(MULTIPLY);
			bhTitle.endDraw();

			lightRays.beginDraw();
			lightRays.clear();
			lightRays.noStroke();
			lightRays.fill(255);
			// map() does not clamp. With a 1400 px window the factor is 0 at mouseX ≈ 93 and 1 at
			// 1225, below 0 further left and above 1 further right, so moving the cursor right
			// brightens the rays.
			lightRays.stroke(random(100, 247), 230, random(111, 255), random(150, 255) *
					map(mouseX, 0 + width / 15, width - width / 8, 0, 1));
			lightRays.strokeCap(SQUARE);
			lightRays.strokeWeight(random(3, 9));
			lightRays.ellipse(width / 2, height / 2, 10, 10);

			// Each ray starts at the centre and ends at a fresh random offset plus eCaptureLerp;
			// the layer was cleared above, so the whole fan is re-rolled and flickers every frame.
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 -
					random(0, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(-20, 20), height / 2 -
					random(0, 125) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 -
					random(0, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 -
					random(1, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 +
					random(50, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 +
					random(-50, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(20, 100), height / 2 +
					random(25, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(0, 100), height / 2 +
					random(-100, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(0, 100), height / 2 +
					random(0, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(0, 100), height / 2 -
					random(0, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 -
					random(0, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(-20, 20), height / 2 -
					random(0, 125) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 -
					random(0, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 -
					random(1, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 +
					random(50, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(0, 100), height / 2 +
					random(-50, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 - random(20, 100), height / 2 +
					random(25, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(0, 100), height / 2 +
					random(-100, 50) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(0, 100), height / 2 +
					random(0, 100) + eCaptureLerp);
			lightRays.line(width / 2, height / 2, width / 2 + random(0, 100), height / 2 -
					random(0, 100) + eCaptureLerp);

			// The black 30 px disc is drawn last on this layer so it covers where the rays meet.
			lightRays.fill(0);
			lightRays.ellipse(width / 2, height / 2, 30, 30);

			lightRays.endDraw();

			// ------ END BH LIGHTRAYS -----//

			// energy trail
			if (mouseClick && !energyDestroyed) {
				// Runs only on the release frame. DIFFERENCE and then DARKEST blending darken
				// whatever the trail layer already holds around the cursor. The layer is not
				// cleared here, so the marks from every click add up until reset().
				engTrail.beginDraw();

				engTrail.blendMode(DIFFERENCE);
				engTrail.fill(random(2, 10), random(3, 15), random(10, 50), 100);
				engTrail.noStroke();

				// destructive wave behind black hole
				engTrail.ellipse(bhX + random(-50, 100), bhY + random(-100, 200), 20, 20);
				engTrail.ellipse(bhX + random(-30, 30), bhY + random(-20, 20), 20, 20);

				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 50, 50);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 20, 20);
				engTrail.ellipse(bhX + random(-100, 50), bhY + random(-50, 50), 20, 20);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-100, 100), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);

				engTrail.blendMode(DARKEST);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-20, 20), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-20, 20), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);

				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);

				engTrail.endDraw();

			} else {

				// A draw pass with nothing drawn leaves the layer's pixels as they were, so
				// earlier trail marks stay visible.
				engTrail.beginDraw();
				engTrail.endDraw();
			}

			// blackhole
			if (!mouseClick && mouseClicking == 1) {

				// While the button is held (pressed, but not on the release frame), the outline
				// uses tinted random colours; otherwise the else branch draws grey versions of the
				// same rings. Both clear the layer first, so only the current cursor position
				// shows.
				bhOutline.beginDraw();
				bhOutline.clear();
				// black hole edges in contrasting colors
				bhOutline.stroke(random(10, 20), 20, 10, 50 + sin(frameCount / 10) * 40);
				bhOutline.strokeWeight(20);
				bhOutline.noFill();
				bhOutline.ellipse(mouseX, mouseY, 30, 30);
				bhOutline.ellipse(mouseX, mouseY, 40, 40);
				bhOutline.ellipse(mouseX, mouseY, 50, 50);

				// frameCount / 8 is integer division, so the core disc's alpha changes every 8
				// frames.
				bhOutline.fill(10, 200 + sin(frameCount / 8) * 80);
				bhOutline.noStroke();
				bhOutline.ellipse(bhX, bhY, 30, 30);

				// blackhole edges
				bhOutline.blendMode(BLEND);
				bhOutline.noFill();
				bhOutline.strokeWeight(3);
				bhOutline.stroke(50, random(50, 200));
				bhOutline.ellipse(mouseX, mouseY, 60, 60);

				bhOutline.strokeWeight(10);
				// large dash around circle
				bhOutline.stroke(10, random(5, 100), random(10, 200), random(10, 150));
				bhOutline.ellipse(mouseX, mouseY, 70, 70);

				bhOutline.strokeWeight(2);
				bhOutline.stroke(random(2, 15), random(4, 50), random(11, 50), random(50, 100));
				bhOutline.ellipse(mouseX, mouseY, 80, 80);

				bhOutline.endDraw();

			} else {

				bhOutline.beginDraw();
				bhOutline.clear();
				// black hole edges in contrasting colors
				bhOutline.stroke(50, 100 + sin(frameCount / 10) * 40);
				bhOutline.strokeWeight(20);
				bhOutline.noFill();
				bhOutline.ellipse(mouseX, mouseY, 30, 30);
				bhOutline.ellipse(mouseX, mouseY, 40, 40);
				bhOutline.ellipse(mouseX, mouseY, 50, 50);

				bhOutline.fill(10, 200 + sin(frameCount / 8) * 80);
				bhOutline.noStroke();
				bhOutline.ellipse(bhX, bhY, 30, 30);

				// blackhole edges
				bhOutline.blendMode(BLEND);
				bhOutline.noFill();
				bhOutline.strokeWeight(3);
				bhOutline.stroke(50, random(50, 200));
				bhOutline.ellipse(mouseX, mouseY, 60, 60);

				bhOutline.strokeWeight(10);
				// large dash around circle
				bhOutline.stroke(10, random(100, 200));
				bhOutline.ellipse(mouseX, mouseY, 70, 70);

				bhOutline.strokeWeight(2);
				bhOutline.stroke(10, random(50, 100));
				bhOutline.ellipse(mouseX, mouseY, 80, 80);

				bhOutline.endDraw();

			}

			textAlign(LEFT);
			textSize(30);
			noStroke();
			// Adding random(0, 255) makes the word flicker; the textTimer − 150 term keeps it
			// mostly hidden at first, and it is steadily opaque from textTimer 405, when even the
			// lowest sum reaches 255. THE VOID lags 60 frames behind.
			fill(255, 255, 255, textTimer - 150 + random(0, 255));
			text("RESTORING", 0.12f * width, (height / 2) + 15);
			fill(255, 255, 255, textTimer - 210 + random(0, 255));
			textAlign(CENTER);
			text("THE VOID", width / 2, (height / 2) + 15);

			// "begin"
			textSize(20);
			textAlign(LEFT);
			// startStoryR comes from the hover test below, so the colour change appears one frame
			// after the cursor enters the box; the textTimer − 50 alpha fades the word in over
			// title frames 50 to 305.
			fill(startStoryR, 255, 255, textTimer - 50);
			text("begin", 0.12f * width, (height / 2) + 55);

			// highlight "begin" on hover
			if (mouseX > (0.12f * width) && mouseX < ((0.12f * width) + 210) && mouseY > height / 2 + 30 &&
					mouseY < height / 2 + 80) {
				startStoryR = 0;
			} else {
				startStoryR = 255;
			}

			// && binds tighter than ||, so play starts either while the button is held over the
			// begin box or while it is held within 150 px of the window centre, where the title
			// hole sits. It tests mousePressed rather than the release pulse, so the switch
			// happens on the press itself.
			if ((mouseX > (0.12f * width) && mouseX < ((0.12f * width) + 210) && mouseY > height / 2 + 30 &&
					mouseY < height / 2 + 80) && startScreen && mousePressed ||
					dist(mouseX, mouseY, width / 2, height / 2) < 150 && mousePressed) {
				// Setting gamePlay here lets the gameplay block below run in this same frame.
				prePlay = false;
				tutorialScreen = true;
				startScreen = false;
				storyScreen = false;
				endScreen = false;
				gamePlay = true;
			}

			image(capturedEnergyAnim, 0, 0);

		}
		
		// -----GAMEPLAY ----//
		if (gamePlay) {

			// hide cursor
			noCursor();

			// energy gets stronger as damage goes up
			if (damage == 0) {
				// damage only ever rises by exactly 1 from 0 in mouseClicked(), so these float
				// equality tests are exact. Higher damage makes both negative lerp amounts larger,
				// which pushes the dot away from the cursor harder; at damage 3 egGrow is pinned
				// to 25 every frame.
				antiGravityClose = -0.04f;
				antiGravityFar = -0.40f;
				egGrow += random(0.01f, 0.09f);
			}
			if (damage == 1.0f) {
				antiGravityClose = -0.05f;
				antiGravityFar = -0.5f;
				egGrow += random(0.01f, 0.09f);
			}
			if (damage == 2.0f) {
				antiGravityClose = -0.055f;
				antiGravityFar = -0.55f;
				egGrow += random(0.01f, 0.09f);
			}
			if (damage == 3.0f) {
				antiGravityClose = -0.06f;
				antiGravityFar = -0.55f;
				egGrow = 25;
			}

			// At damage 3 the dot jitters up to 16 px a frame (13 when within 30 px of the
			// cursor). Below damage 3 it jitters about 10 px and egGrow grows a second time this
			// frame, so its trail circles widen by about 0.1 px per frame on average.
			if (damage == 3.0f && dist(bhX, bhY, egX, egY) < 30) {
				egX += random(-13, 12);
				egY += random(-12, 13);

			} else if (damage == 3.0f && dist(bhX, bhY, egX, egY) > 30) {
				egX += random(-16, 16);
				egY += random(-16, 16);

			} else {
				egX += random(-10, 11);
				egY += random(-11, 10);
				egGrow += random(0.01f, 0.09f);

			}

			// Snapshot of the position before the gravity step below moves the dot; the capture
			// rays later this frame start from this point, not from where the dot ends up.
			eCaptureX = egX;
			eCaptureY = egY;
			// With no offset, the gameplay capture rays fan out around the dot itself instead of
			// shifting downward like the title rays.
			eCaptureLerp = 0;

			// -------- END ENERGY ----//

			// anything and everything to draw lives here //

			background(0);

			// Stacking order puts the destruction void and the cursor outline above the trail,
			// with the energy dot drawn on top of both.
			image(capturedEnergyAnim, 0, 0);
			image(engTrail, 0, 0);
			image(capturedEnergyAnim, 0, 0);
			image(endVoid, 0, 0);
			image(bhOutline, 0, 0);
			image(egOutBurst, 0, 0);

			if (thereIsOnlyVoid) {
				background(0);
			}

			// energy outburst
			if (!energyDestroyed) {
				// The dot layer is cleared and redrawn every frame, so only the current position
				// shows: a 15 px disc with a 20 px translucent white stroke under additive
				// blending. The fill is set before clear(), and it stays in effect for the
				// ellipse.
				egOutBurst.beginDraw();

				egOutBurst.fill(random(50, 255), random(50, 255), random(50, 255));

				egOutBurst.clear();
				egOutBurst.blendMode(ADD);
				egOutBurst.strokeWeight(20);
				egOutBurst.stroke(255, random(25, 150));
				egOutBurst.ellipse(egX, egY, 15, 15);
				egOutBurst.endDraw();

			} else if (energyDestroyed) {
				// After destruction the dot layer is emptied on every frame.
				egOutBurst.beginDraw();
				egOutBurst.clear();
				egOutBurst.endDraw();

			}

			// energy trail
			if (!energyDestroyed) {

				// Unlike the dot layer, the trail layer is never cleared here, so each frame's
				// egGrow-sized circle adds to a growing smear along the path.
				engTrail.beginDraw();
				engTrail.noStroke();
				engTrail.blendMode(ADD);
				engTrail.fill(random(0, 100), random(3, 50), random(150, 200));
				engTrail.ellipse(egX, egY, egGrow, egGrow);
				engTrail.endDraw();

			} else if (energyDestroyed) {

				engTrail.beginDraw();
				engTrail.endDraw();

			}

			// push energy back from the window edges
			if (egX >= width - 10) {
				// Within 10 px of a side edge, the dot is nudged 10 to 20 px back inside.
				egX += random(-20, -10);
			} else if (egX <= 10) {
				egX += random(10, 20);
			}

			// The same inward nudge applies at the top and bottom edges.
			if (egY >= height - 10) {
				egY += random(-20, -10);
			} else if (egY <= 10) {
				egY += random(10, 20);
			}

			// These tests see the already nudged values, so they only act when one nudge was not
			// enough. Example with a 906 px tall window: egY 905 becomes 885 to 895 above, which
			// is under 896, so nothing happens here. A dot pushed to 930 lands at 910 to 920 and,
			// if it is also at the right edge, is lifted another 50 to 100 px.
			if (egY >= height - 10 && egX >= width - 10) {
				egY += random(-100, -50);
			} else if (egY <= 10 && egX <= 10) {
				egY += random(50, 100);
			} else if (egY <= 10) {
				egY += random(5, 12);
			}
			// End Randomize Energy

			// black hole
			if (!mouseClick && mouseClicking == 1) {

				// Same two outline styles as on the title screen: tinted while the button is held,
				// grey otherwise.
				bhOutline.beginDraw();
				bhOutline.clear();
				// black hole edges in contrasting colors
				bhOutline.stroke(random(10, 20), 20, 10, 50 + sin(frameCount / 10) * 40);
				bhOutline.strokeWeight(20);
				bhOutline.noFill();
				bhOutline.ellipse(mouseX, mouseY, 30, 30);
				bhOutline.ellipse(mouseX, mouseY, 40, 40);
				bhOutline.ellipse(mouseX, mouseY, 50, 50);

				bhOutline.fill(10, 200 + sin(frameCount / 8) * 80);
				bhOutline.noStroke();
				bhOutline.ellipse(bhX, bhY, 30, 30);

				// blackhole edges
				bhOutline.blendMode(BLEND);
				bhOutline.noFill();
				bhOutline.strokeWeight(3);
				bhOutline.stroke(50, random(50, 200));
				bhOutline.ellipse(mouseX, mouseY, 60, 60);

				bhOutline.strokeWeight(10);
				// large dash around circle
				bhOutline.stroke(10, random(5, 100), random(10, 200), random(10, 150));
				bhOutline.ellipse(mouseX, mouseY, 70, 70);

				bhOutline.strokeWeight(2);
				bhOutline.stroke(random(2, 15), random(4, 50), random(11, 50), random(50, 100));
				bhOutline.ellipse(mouseX, mouseY, 80, 80);

				bhOutline.endDraw();

			} else {

				bhOutline.beginDraw();
				bhOutline.clear();
				// black hole edges in contrasting colors
				bhOutline.stroke(50, 100 + sin(frameCount / 10) * 40);
				bhOutline.strokeWeight(20);
				bhOutline.noFill();
				bhOutline.ellipse(mouseX, mouseY, 30, 30);
				bhOutline.ellipse(mouseX, mouseY, 40, 40);
				bhOutline.ellipse(mouseX, mouseY, 50, 50);

				bhOutline.fill(10, 200 + sin(frameCount / 8) * 80);
				bhOutline.noStroke();
				bhOutline.ellipse(bhX, bhY, 30, 30);

				// blackhole edges
				bhOutline.blendMode(BLEND);
				bhOutline.noFill();
				bhOutline.strokeWeight(3);
				bhOutline.stroke(50, random(50, 200));
				bhOutline.ellipse(mouseX, mouseY, 60, 60);

				bhOutline.strokeWeight(10);
				// large dash around circle
				bhOutline.stroke(10, random(100, 200));
				bhOutline.ellipse(mouseX, mouseY, 70, 70);

				bhOutline.strokeWeight(2);
				bhOutline.stroke(10, random(50, 100));
				bhOutline.ellipse(mouseX, mouseY, 80, 80);

				bhOutline.endDraw();

			}
			// -------------BlackHole ---------------\\

			// ----Energy trail ----- \\

			if (mouseClick && !energyDestroyed) {

				// Gameplay version of the release-frame marks; it adds an 80 px DIFFERENCE blot
				// near the cursor before the scattered specks.
				engTrail.beginDraw();

				engTrail.blendMode(DIFFERENCE);
				engTrail.fill(random(2, 10), random(3, 15), random(40, 70), 120);
				engTrail.ellipse(bhX + random(-10, 10), bhY + random(-10, 10), 80, 80);

				engTrail.fill(random(2, 10), random(3, 15), random(10, 50), 100);
				engTrail.noStroke();

				// destructive wave behind black hole
				engTrail.ellipse(bhX + random(-50, 100), bhY + random(-100, 200), 20, 20);
				engTrail.ellipse(bhX + random(-30, 30), bhY + random(-20, 20), 20, 20);

				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 50, 50);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 20, 20);
				engTrail.ellipse(bhX + random(-100, 50), bhY + random(-50, 50), 20, 20);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-100, 100), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);

				engTrail.blendMode(DARKEST);
				engTrail.ellipse(bhX + random(-30, 30), bhY + random(-100, 100), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-20, 20), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-20, 20), 10, 10);
				engTrail.ellipse(bhX + random(-30, 300), bhY + random(-500, 50), 10, 10);
				engTrail.ellipse(bhX + random(-30, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-100, 100), 5, 5);
				engTrail.ellipse(bhX + random(-45, 65), bhY + random(-50, 10), 5, 5);
				engTrail.ellipse(bhX + random(-70, 70), bhY + random(-10, 50), 5, 5);
				engTrail.ellipse(bhX + random(-100, 300), bhY + random(-100, 10), 5, 5);
				engTrail.ellipse(bhX + random(-30, 90), bhY + random(-50, 100), 5, 5);

				engTrail.endDraw();

			} else {

				engTrail.beginDraw();
				engTrail.endDraw();

			}

			// this is the energy's response to the gravity well of the black hole

			// 1st feel the anti-gravity, then feel less in between (less gravity) and get
			// pulled near the end

			if (dist(bhX, bhY, egX, egY) <= 20) {

				// Capture pull: within 20 px the dot jumps 60% of the way to the cursor, so a dot
				// 20 px away ends up 8 px away.
				egX = lerp(egX, bhX, 0.6f);
				egY = lerp(egY, bhY, 0.6f);

			}

			// Each test recomputes the distance after the pull above, so a dot that was just
			// pulled in skips these bands. A negative lerp amount moves the dot away: lerp(e, b,
			// −0.04) = e − 0.04 × (b − e). At damage 0 a dot 40 px away is pushed 1.6 px further
			// out plus up to 12 px of jitter, and in the 50 to 80 band the −0.40 factor pushes a
			// dot at 60 px out by 24 px.
			if (dist(bhX, bhY, egX, egY) > 18 && dist(bhX, bhY, egX, egY) <= 50) {

				egX = random(-12, 12) + lerp(egX, bhX, antiGravityClose);
				egY = random(-12, 12) + lerp(egY, bhY, antiGravityClose);

			} else if (dist(bhX, bhY, egX, egY) > 50 && dist(bhX, bhY, egX, egY) < 80) {
				egX = random(-5, 5) + lerp(egX, bhX, antiGravityFar);
				egY = random(-5, 5) + lerp(egY, bhY, antiGravityFar);
			} else if (dist(bhX, bhY, egX, egY) > 80) {
				// Beyond 80 px only jitter applies; a distance of exactly 80 matches none of the
				// bands.
				egX += random(-8, 8);
				egY += random(-9, 9);

			}

			// Within 18 px the dot counts as trapped, the same radius mouseClicked() requires for
			// a hit. The layer is cleared and redrawn with three rings at the cursor and 40 short
			// rays from the pre-gravity snapshot; outside the radius the else branch clears it.
			if (dist(bhX, bhY, egX, egY) <= 18) {

				capturedEnergyAnim.beginDraw();
				capturedEnergyAnim.clear();
				capturedEnergyAnim.noFill();
				capturedEnergyAnim.blendMode(LIGHTEST);

				capturedEnergyAnim.strokeWeight(8);
				capturedEnergyAnim.stroke(250, 224, 255, 190 + sin(frameCount / 4) * 40);
				capturedEnergyAnim.ellipse(bhX, bhY, 85, 85);

				capturedEnergyAnim.strokeWeight(7);
				capturedEnergyAnim.stroke(75, 196, 255, 170 + sin(frameCount / 4) * 40);
				capturedEnergyAnim.ellipse(bhX, bhY, 80, 80);

				capturedEnergyAnim.stroke(252, 255, 202, 100 + sin(frameCount / 4) * 40);
				capturedEnergyAnim.strokeWeight(10);
				capturedEnergyAnim.ellipse(bhX, bhY, 60, 60);

				// -----captured -energy ---animation ----\\

				capturedEnergyAnim.noStroke();
				capturedEnergyAnim.fill(255);
				capturedEnergyAnim.ellipse(eCaptureX, eCaptureY, 20, 20);
				capturedEnergyAnim.stroke(random(100, 247), 230, random(111, 255), random(50, 255));
				capturedEnergyAnim.strokeCap(SQUARE);
				capturedEnergyAnim.strokeWeight(random(1, 3));

				// Ray offsets are scaled by 0.65, so each ray end lies at most 65 px to the side
				// and about 81 px above or below its start.
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
						random(0, 100) * 0.65f + eCaptureLerp);

				capturedEnergyAnim.blendMode(LIGHTEST);

				capturedEnergyAnim.endDraw();

			} else {

				capturedEnergyAnim.beginDraw();
				capturedEnergyAnim.clear();
				capturedEnergyAnim.endDraw();

			}

			// if energy destroyed
			if (energyDestroyed) {
				// Finale: the final hit sets textTimer to −90, so this block runs for 90 frames
				// before the switch below ends gameplay. voidGrow compounds by 7% a frame, so 5 px
				// becomes about 290 px after 60 frames and about 2200 px by frame 90.
				textTimer += 1;

				voidGrow *= 1.07f;
				endVoid.beginDraw();

				endVoid.fill(0);
				// REPLACE writes the black fill straight into the layer, and endVoid is never
				// cleared before reset(), so the discs pile up into a solid black field.
				endVoid.blendMode(REPLACE);
				endVoid.strokeWeight(20);
				endVoid.noStroke();
 
				// Only the first disc follows the dot; the other four land at a random x and at a
				// random distance below egY.
				endVoid.ellipse(egX + random(10, 100), egY + random(10, 100), voidGrow, voidGrow);

				endVoid.ellipse(random(0, width), egY + random(0, height), voidGrow, voidGrow);

				endVoid.ellipse(random(0, width), egY + random(0, height), voidGrow, voidGrow);

				endVoid.ellipse(random(0, width), egY + random(0, height), voidGrow, voidGrow);

				endVoid.ellipse(random(0, width), egY + random(0, height), voidGrow, voidGrow);

				endVoid.endDraw();

			}

			// Console diagnostics printed on every gameplay frame.
			println(energyDestroyed);
			println(damage);
			println(textTimer + "textTimer");

		}
		// --------- END GAMEPLAY ------- \\

		if (textTimer >= 0 && energyDestroyed) {

			// Hands over to the end screen once the 90-frame finale has run; the end block below
			// then runs in this same frame.
			gamePlay = false;
			endScreen = true;

		}

		// End screen: textTimer counts up from 0 to drive the text fades, and the cursor keeps
		// drawing the black hole over the accumulated void layer.
		if (endScreen) {

			textTimer += 1;
			bhX = mouseX;
			bhY = mouseY;

			image(endVoid, 0, 0);
			image(bhOutline, 0, 0);

			image(blackHole, 0, 0);
			image(onlyVoidText, 0, 0);

			blackHole.beginDraw();
			blackHole.clear();
			blackHole.stroke(255, 100 + sin(frameCount / 10) * 40);
			blackHole.strokeWeight(20);
			blackHole.noFill();
			blackHole.ellipse(bhX, bhY, 30, 30);
			blackHole.ellipse(bhX, bhY, 40, 40);
			blackHole.ellipse(bhX, bhY, 50, 50);

			blackHole.fill(0, 200 + sin(frameCount / 8) * 80);
			blackHole.noStroke();
			blackHole.ellipse(bhX, bhY, 30, 30);
			blackHole.blendMode(MULTIPLY);
			// THRESHOLD reduces the layer to pure black and white, giving the cursor hole a hard
			// edge.
			blackHole.filter(THRESHOLD);
			blackHole.endDraw();

			
			// The outline is cleared and redrawn in fixed greys at the cursor every frame.
			bhOutline.beginDraw();
			bhOutline.clear();

			// blackhole edges
			bhOutline.noFill();
			bhOutline.strokeWeight(3);
			bhOutline.stroke(100, random(50, 200));
			bhOutline.ellipse(bhX, bhY, 60, 60);

			bhOutline.strokeWeight(10);
			bhOutline.stroke(100, 100);
			bhOutline.ellipse(bhX, bhY, 70, 70);

			bhOutline.strokeWeight(2);
			bhOutline.stroke(100, random(50, 100));
			bhOutline.ellipse(bhX, bhY, 80, 80);

			bhOutline.endDraw();

			
			// A 150 by 120 px box around the centre that covers CONTINUE?; mouseClicked() tests
			// the same box to start the closing sequence.
			if (bhX >= width / 2 - 75 && bhX < width / 2 + 75 && bhY > height / 2 - 60 &&
					bhY < height / 2 + 60) {
				endTextColor = 0;
			} else {
				endTextColor = 255;
			}

			textAlign(CENTER);
			textSize(21);
			noStroke();
			// Alpha 3t − 200 keeps the line hidden until textTimer 67 and fully opaque from 152;
			// CONTINUE? uses 4t − 400, appearing at 100 and fully opaque from 164.
			fill(255, 255, 255, 3 * textTimer - 200);
			text("NOTHINGNESS HAS BEEN RESTORED TO THE VOID", width / 2, (height / 2) - 30);

			fill(endTextColor, 255, 255, 4 * textTimer - 400);
			text("CONTINUE?", width / 2, (height / 2) + 20);

			// Fresh random anchor each frame, used by the closing text below.
			onlyVtextX = random(-100, width);
			onlyVtextY = random(-40, height);

			///////// BEGIN END READ MORE ////

			if (thereIsOnlyVoid) {
				// Closing sequence: the CONTINUE? click resets textTimer to 0, and it now rises 2
				// per frame (here and above) plus 1 per further click. A white wash starts to show
				// past 1600, the dark line of text past 2800, a white cover past 3500 and a dark
				// cover past 3800. reset() restarts the game at 4100, which is about 2050 frames
				// or 34 seconds at Processing's default 60 fps.
				textTimer += 1;
				m = (millis() / 1000) - last;

				// background(0) wipes the canvas, hiding the void layers composited above, so only
				// this sequence's drawing shows.
				background(0);

				fill(255, -400 + textTimer / 4);
				rect(0, 0, width, height);

				image(onlyVoidText, 0, 0);

				textAlign(CENTER);
				textSize(16);
				noStroke();

				fill(25, -2800 + textTimer);
				text("BUT THERE WASN'T ALWAYS", 0.7f * width, 0.8f * height);
				fill(255, -3500 + textTimer);

				rect(0, 0, width, height);

				fill(25, -3800 + textTimer);

				rect(0, 0, width, height);

				// Emptying both cursor layers makes the black hole vanish for the rest of the
				// sequence.
				bhOutline.beginDraw();
				bhOutline.clear();
				bhOutline.endDraw();

				blackHole.beginDraw();
				blackHole.clear();
				blackHole.endDraw();

				// The text layer is never cleared here, so two copies of the phrase, at random
				// sizes from 3 to 50, pile up every frame. The second copy can land up to a full
				// window width or height away from the first, often off-screen.
				onlyVoidText.beginDraw();
				onlyVoidText.textSize(random(3, 50));
				onlyVoidText.noStroke();
				onlyVoidText.fill(255);
				onlyVoidText.text("THERE IS ONLY VOID", onlyVtextX, onlyVtextY);

				onlyVoidText.text("THERE IS ONLY VOID", onlyVtextX + random(-width, width), onlyVtextY +
						random(-height, height));

				onlyVoidText.endDraw();

			} else {

				// Outside the closing sequence the text layer is left as it is.
				onlyVoidText.beginDraw();
				onlyVoidText.endDraw();

			}
			// /////////////// END END READ MORE ///

		}

		// boundaries
		stroke(32, 33, 48);
		// A 5 px frame around the window on every screen, drawn last so it sits on top of
		// everything.
		strokeWeight(5);
		noFill();
		rect(0, 0, width, height);

		println("frame Rate" + frameRate);
		println("TextTimer" + textTimer);
		println("mouseClicking" + mouseClicking);
		println("timer" + m);

	}

	/**
	 * Processing calls this after each press and release, between frames, so it sees bhX and bhY
	 * from the last draw(). All hit logic lives here: a hit needs the dot within 18 px of the
	 * cursor during gameplay. Each of the first three hits adds 1 to damage and throws the dot to
	 * a new random spot, and the fourth hit, made at damage 3, destroys it. The end screen's
	 * CONTINUE? click is handled here as well.
	 */
	public void mouseClicked() {

		// ---------------BEGIN CONTROLLED DAMAGE -----------------\\

		// small damage increase
		if (dist(bhX, bhY, egX, egY) < 30 && !energyDestroyed && gamePlay) {

			// Any click within 30 px during gameplay, whether or not it counts as a hit, stamps a
			// large burst into the trail layer: a 700 px DIFFERENCE disc around the cursor and
			// dozens of DARKEST specks up to 500 px away.
			image(engTrail, 0, 0);

			// merge from captured energy
			engTrail.beginDraw();
			engTrail.noStroke();
			engTrail.blendMode(ADD);
			engTrail.fill(random(0, 100), random(3, 50), random(150, 200));
			engTrail.ellipse(egX, egY, egGrow, egGrow);

			engTrail.noStroke();
			engTrail.fill(10, 2, 50, 200);
			engTrail.blendMode(DIFFERENCE);
			engTrail.ellipse(bhX, bhY, 700, 700);

			engTrail.blendMode(DARKEST);

			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 100, 100);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 20, 20);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 20, 20);

			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-100, 100), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-100, 100), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-400, 400), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-400, 400), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-300, 300), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-300, 300), 20, 20);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 20, 20);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-500, 500), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-100, 100), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-20, 20), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-20, 20), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 10, 10);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 5, 5);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 5, 5);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 5, 5);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 5, 5);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 5, 5);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-10, 10), 5, 5);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-500, 500), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-500, 500), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-200, 200), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-300, 300), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 50, 50);
			engTrail.ellipse(bhX + random(-500, 500), bhY + random(-50, 50), 50, 50);

			engTrail.endDraw();

		}

		// Tested before damage is raised below, so it acts on the second hit, the click made while
		// damage is 1, and halves the trail circle size; it has no gamePlay test.
		if (dist(bhX, bhY, egX, egY) < 18 && damage == 1) {

			egGrow = egGrow / 2;

		}

		// ------BIG DAMAGE ------- \\
		// destroy the energy on the last hit, otherwise add damage and move the energy
		if (dist(bhX, bhY, egX, egY) < 18 && damage == 3 && gamePlay) {

			// The final hit: textTimer −90 gives the 90-frame finale in draw() before the end
			// screen. This branch does not test energyDestroyed, so while the finale runs, a
			// further click within 18 px repeats it. That sets textTimer back to −90 and saves
			// another screenshot if fewer than two have been saved.
			textTimer = -90;
			energyDestroyed = true;

			// Redraws the captured-energy burst so it is on the layer at the moment of
			// destruction; the next gameplay frame clears the layer again unless the dot is still
			// within 18 px.
			capturedEnergyAnim.beginDraw();
			capturedEnergyAnim.clear();
			capturedEnergyAnim.noFill();
			capturedEnergyAnim.blendMode(LIGHTEST);

			capturedEnergyAnim.strokeWeight(8);
			capturedEnergyAnim.stroke(250, 224, 255, 190 + sin(frameCount / 4) * 40);
			capturedEnergyAnim.ellipse(bhX, bhY, 85, 85);

			capturedEnergyAnim.strokeWeight(7);
			capturedEnergyAnim.stroke(75, 196, 255, 170 + sin(frameCount / 4) * 40);
			capturedEnergyAnim.ellipse(bhX, bhY, 80, 80);

			capturedEnergyAnim.stroke(252, 255, 202, 100 + sin(frameCount / 4) * 40);
			capturedEnergyAnim.strokeWeight(10);
			capturedEnergyAnim.ellipse(bhX, bhY, 60, 60);

			// -----captured -energy ---animation ----\\

			capturedEnergyAnim.noStroke();
			capturedEnergyAnim.fill(255);
			capturedEnergyAnim.ellipse(eCaptureX, eCaptureY, 20, 20);
			capturedEnergyAnim.stroke(random(100, 247), 230, random(111, 255), random(50, 255));
			capturedEnergyAnim.strokeCap(SQUARE);
			capturedEnergyAnim.strokeWeight(random(1, 3));

			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
					random(0, 125) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(1, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(50, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(-50, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
					random(25, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(-100, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
					random(0, 125) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(1, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(50, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(-50, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
					random(25, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(-100, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
					random(0, 125) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(1, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(50, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(-50, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
					random(25, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(-100, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(-20, 20) * 0.65f, eCaptureY -
					random(0, 125) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(0, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY -
					random(1, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(50, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(0, 100) * 0.65f, eCaptureY +
					random(-50, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX - random(20, 100) * 0.65f, eCaptureY +
					random(25, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(-100, 50) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY +
					random(0, 100) * 0.65f + eCaptureLerp);
			capturedEnergyAnim.line(eCaptureX, eCaptureY, eCaptureX + random(0, 100) * 0.65f, eCaptureY -
					random(0, 100) * 0.65f + eCaptureLerp);

			capturedEnergyAnim.blendMode(LIGHTEST);

			capturedEnergyAnim.endDraw();

			// save up to two screenshots of the final hit
			if (screenShots < 2) {
				// The time and date in the name keep successive saves from overwriting each other;
				// the relative path makes saveFrame write the current canvas into a
				// BeforeTheVoid_Images folder under the sketch folder.
				saveFrame("BeforeTheVoid_Images/Before There Was Void" + "-" + hour() + "." +
						minute() + "." + second() + "." + millis() + "-" + month() + "." + day() +
						"." + year() + ".png");
				screenShots += 1;
			}

		} else if (dist(bhX, bhY, egX, egY) < 18 && damage < 3 && gamePlay) {

			// Hits one to three raise damage and throw the dot to x 100–1200, y 50–700. Example:
			// damage goes 0 → 1 → 2 → 3 over three hits, and the fourth hit takes the branch
			// above.
			damage += 1;

			egX = random(100, 1200);
			egY = random(50, 700);

		}

		// CONTINUE? click: the same centre box as the hover test in draw(), accepted once the end
		// screen has run more than 75 ticks; textTimer restarts at 0 for the closing sequence.
		if (energyDestroyed && bhX >= width / 2 - 75 && bhX < width / 2 + 75 && bhY > height / 2 - 60 &&
				bhY < height / 2 + 60 && textTimer > 75) {
			textTimer = 0;

			thereIsOnlyVoid = true;

		}

		// Keeps the closing sequence switched off in every state before destruction.
		if (!energyDestroyed) {
			thereIsOnlyVoid = false;
		}

		// One extra tick per click during the closing sequence, including the click that starts
		// it.
		if (thereIsOnlyVoid) {
			textTimer += 1;
		}

	}

	/**
	 * Tutorial screen. Its method runs every frame while no other screen flag is set: it draws the
	 * same cursor layers as the title, then steps through the text stages text1, text2, text4 and
	 * text5 using the shared fading level, with EnergyTest's practice dot in stages 2 and 4.
	 */
	class prePlayClass {

		public void prePlaying() {

			/// -------- Initialize global variables here ----- ////
			noCursor();

			// Keeps the title screen off while the tutorial is in progress; the last stage clears
			// prePlay at the moment it turns the title on.
			if (prePlay) {

				startScreen = false;

			}

			// ------ BEGIN INITIALIZATION ---- //

			// energy capture trail lerping
			eCaptureLerp = lerp(width / 2, height / 2, 0.60f);

			fadeByMouse = mouseX;

			// ------ END INITIALIZATION ----//

			bhX = mouseX;
			bhY = mouseY;

			image(backgroundDraw, 0, 0);
			image(engTrail, 0, 0);
			image(blackHole, 0, 0);
			image(lightRays, 0, 0);

			fill(0);
			noStroke();
			ellipse(width / 2, height / 2, 82, 82);
			image(capturedEnergyAnim, 0, 0);
			image(bhOutline, 0, 0);

			image(egOutBurst, 0, 0);

			// Refilled with grey 24 every frame and composited first, so it acts as the tutorial's
			// background; reset() clears it to transparent.
			backgroundDraw.beginDraw();
			backgroundDraw.background(24);
			backgroundDraw.endDraw();

			blackHole.beginDraw();
			blackHole.clear();
			// Same eightfold enlargement about the centre as the title rings, followed by a
			// black-and-white threshold.
			blackHole.translate(-width * 3.5f, -height * 3.5f);
			blackHole.scale(8);
			blackHole.stroke(255, 100 + sin(frameCount / 10) * 40);
			blackHole.strokeWeight(20);
			blackHole.noFill();
			blackHole.ellipse(width / 2, height / 2, 30, 30);
			blackHole.ellipse(width / 2, height / 2, 40, 40);
			blackHole.ellipse(width / 2, height / 2, 50, 50);
			blackHole.strokeWeight(0);
			blackHole.ellipse(width / 2, height / 2, 100, 100);
			blackHole.fill(0, 200 + sin(frameCount / 12) * 80);
			blackHole.noStroke();
			blackHole.ellipse(width / 2, height / 2, 30, 30);
			blackHole.blendMode(MULTIPLY);
			blackHole.filter(THRESHOLD);

			blackHole.endDraw();

			// Same release-frame specks and held or idle outline as on the title screen.
			if (mouseClick && !energyDestroyed) {
				engTrail.beginDraw();

				engTrail.blendMode(DIFFERENCE);
				engTrail.fill(random(2, 10), random(3, 15), random(10, 50), 100);
				engTrail.noStroke();

				// destructive wave behind black hole
				engTrail.ellipse(bhX + random(-50, 100), bhY + random(-100, 200), 20, 20);
				engTrail.ellipse(bhX + random(-30, 30), bhY + random(-20, 20), 20, 20);

				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-200, 200), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 50, 50);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 20, 20);
				engTrail.ellipse(bhX + random(-100, 50), bhY + random(-50, 50), 20, 20);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-300, 300), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-100, 100), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);

				engTrail.blendMode(DARKEST);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-20, 20), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-20, 20), 10, 10);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-50, 50), 10, 10);

				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);
				engTrail.ellipse(bhX + random(-300, 300), bhY + random(-10, 10), 5, 5);

				engTrail.endDraw();

			} else {

				engTrail.beginDraw();
				engTrail.endDraw();

			}
			// blackhole
			if (!mouseClick && mouseClicking == 1) {

				bhOutline.beginDraw();
				bhOutline.clear();
				// black hole edges in contrasting colors
				bhOutline.stroke(random(10, 20), 20, 10, 50 + sin(frameCount / 10) * 40);
				bhOutline.strokeWeight(20);
				bhOutline.noFill();
				bhOutline.ellipse(mouseX, mouseY, 30, 30);
				bhOutline.ellipse(mouseX, mouseY, 40, 40);
				bhOutline.ellipse(mouseX, mouseY, 50, 50);

				bhOutline.fill(10, 200 + sin(frameCount / 8) * 80);
				bhOutline.noStroke();
				bhOutline.ellipse(bhX, bhY, 30, 30);

				// blackhole edges
				bhOutline.blendMode(BLEND);
				bhOutline.noFill();
				bhOutline.strokeWeight(3);
				bhOutline.stroke(50, random(50, 200));
				bhOutline.ellipse(mouseX, mouseY, 60, 60);

				bhOutline.strokeWeight(10);
				// large dash around circle
				bhOutline.stroke(10, random(5, 100), random(10, 200), random(10, 150));
				bhOutline.ellipse(mouseX, mouseY, 70, 70);

				bhOutline.strokeWeight(2);
				bhOutline.stroke(random(2, 15), random(4, 50), random(11, 50), random(50, 100));
				bhOutline.ellipse(mouseX, mouseY, 80, 80);

				bhOutline.endDraw();

			} else {

				bhOutline.beginDraw();
				bhOutline.clear();
				// black hole edges in contrasting colors
				bhOutline.stroke(50, 100 + sin(frameCount / 10) * 40);
				bhOutline.strokeWeight(20);
				bhOutline.noFill();
				bhOutline.ellipse(mouseX, mouseY, 30, 30);
				bhOutline.ellipse(mouseX, mouseY, 40, 40);
				bhOutline.ellipse(mouseX, mouseY, 50, 50);

				bhOutline.fill(10, 200 + sin(frameCount / 8) * 80);
				bhOutline.noStroke();
				bhOutline.ellipse(bhX, bhY, 30, 30);

				// blackhole edges
				bhOutline.blendMode(BLEND);
				bhOutline.noFill();
				bhOutline.strokeWeight(3);
				bhOutline.stroke(50, random(50, 200));
				bhOutline.ellipse(mouseX, mouseY, 60, 60);

				bhOutline.strokeWeight(10);
				// large dash around circle
				bhOutline.stroke(10, random(100, 200));
				bhOutline.ellipse(mouseX, mouseY, 70, 70);

				bhOutline.strokeWeight(2);
				bhOutline.stroke(10, random(50, 100));
				bhOutline.ellipse(mouseX, mouseY, 80, 80);

				bhOutline.endDraw();

			}

			if (tutorialScreen) {

				// fade up code switch for controlling most fade events
				if (fadeUp) {
					// A full fade-in from 0 takes 170 frames, and falling at 15 per frame takes
					// 510 down to 0 in 34. When a fade-out starts from a value that is not a
					// multiple of 15, fading ends slightly below 0 and the next rise starts from
					// there.
					fading = min(fading + 3, 510);
				}
				if (fadeDown) {
					fading -= 15;
				}

				if (text1) {
					// Stage 1 prompt: textTimer counts its frames, and a click is accepted only
					// after 60 of them; the fade then runs down to 0 and the stage passes to text2
					// with textTimer reset.
					textTimer += 1;

					textAlign(CENTER);
					textSize(21);
					noStroke();
					// The −100 offset keeps the prompt hidden until fading passes about 100, give
					// or take the ±100 flicker.
					fill(255, 255, 255, -100 + fading + random(-100, 100));
					text("CLICK MOUSE TO BEGIN", width / 2, (height / 2) + 10);

					// Only the release frame counts, and only after 60 ticks, so a click cannot
					// skip the prompt before it has started to appear.
					if (textTimer > 60 && mouseClick) {

						fadeUp = false;
						fadeDown = true;

					}

					if (fadeDown && fading <= 0) {
						// These write the applet's fields, not EnergyTest's fields of the same
						// names, so they do not change the practice dot's fade.
						energyDotAlpha = 0;
						enDotFadePause = true;

						fadeUp = true;
						fadeDown = false;
						textTimer = 0;
						text2 = true;
						text1 = false;

					}

				}

				// Stages 2 and 4 share the practice dot. EnergyOutburstTut() also adds 1 to
				// textTimer, so textTimer rises 1 per frame in stage 2 and 2 per frame in stage 4.
				if (!text1 && !text5 && tutorialScreen) {

					eTest.EnergyOutburstTut();

					// Stage 2 story text; the second line and the hint use larger negative
					// offsets, so they appear later in the same fade.
					if (text2) {

						text1 = false;

						textAlign(CENTER);
						textSize(21);
						noStroke();
						fill(255, 255, 255, fading + random(2, 15));
						text("YOU ARE THE COLOSSAL BLACK HOLE RESIDING WITHIN THE VOID", width / 2, (height / 2) -
								10);
						fill(255, 255, 255, -150 + fading + random(2, 15));
						text("ROGUE OUTBURSTS OF BRIGHT ENERGY THREATEN" +
								" FAMILIAR NOTHINGNESS ", width / 2, (height / 2) + 40);
						textSize(17);
						// −700 + 2 × fading keeps the hint hidden until fading passes 350, about
						// 117 frames into a fade from 0.
						fill(138, 137, 171, -700 + fading * 2);
						text("CLICK MOUSE TO PROCEED", width - 200, height - 75);

						// The 120 ticks here come only from EnergyOutburstTut(), so about 120
						// frames must pass before a click moves the tutorial on.
						if (textTimer > 120 && mouseClick) {
							fadeDown = true;
							fadeUp = false;
						}

						if (fadeDown && fading <= 0) {

							fadeUp = true;
							fadeDown = false;
							textTimer = 0;
							text2 = false;
							text4 = true;

						}

					}
					// Stage 4 has no exit of its own: EnergyTest moves the tutorial on to text5
					// after three hits on the practice dot.
					if (text4) {

						// text 3 is the pause text
						text3 = false;
						textTimer += 1;
						textAlign(CENTER);
						textSize(21);
						noStroke();
						fill(255, 255, 255, fading + random(2, 15));
						text("USE MOUSE TO TRAP ENERGY WITHIN YOUR GRAVITATIONAL PULL", width / 2,
								(height / 2) - 20);
						fill(255, 255, 255, -100 + fading + random(2, 15));
						text("CLICK MOUSE ON TRAPPED ENERGY TO RELEASE DESTRUCTIVE ANTI-MATTER",
								width / 2, (height / 2) + 30);

						textSize(17);
						// The hint stays hidden until fading passes 200.
						fill(138, 137, 171, -400 + fading * 2);
						text("DESTROY ALL ENERGY TO PROCEED", width - 200, height - 75);

					}

				}

				// Final stage: no practice dot runs, and the fade-in alone ends it. A light
				// full-window flash is drawn when fading lands in [500, 502), and the title screen
				// starts once fading reaches 502.
				if (text5) {
					text4 = false;

					textAlign(CENTER);
					textSize(21);
					noStroke();
					fill(255, 255, 255, fading + random(2, 15));
					text("MOVE FAST", width / 2, (height / 2) - 25);

					fill(255, 255, 255, -100 + fading + random(2, 15));
					text("DESTROY ENERGY", width / 2, (height / 2) + 15);

					fill(255, 255, 255, -200 + fading + random(2, 15));
					text("RESTORE THE VOID", width / 2, (height / 2) + 55);

					// Because fading steps by 3, at most one frame can fall inside this window,
					// and some starting values skip it: a value that reads 499 reads 502 next,
					// with no flash. The cap of 510 makes sure 502 is always reached.
					if (fading >= 500 && fading < 502) {

						fill(235);

						rect(0, 0, width, height);

					} else if (fading >= 502 && !startScreen) {

						// startScreen now being true means draw() stops calling the tutorial from
						// the next frame and runs the title screen with textTimer counting from 0.
						fadeUp = true;
						fadeDown = false;
						textTimer = 0;
						startScreen = true;
						prePlay = false;

					}

					if (fadeDown) {

					}

				}

			}

		}

	}

	/**
	 * Practice dot for tutorial stages 2 and 4. It keeps its own position, hit count and destroyed
	 * flag but draws into the applet's shared layers, and its third hit fades the tutorial out and
	 * moves it on to text5.
	 */
	class EnergyTest {

		/**
		 * etX and etY hold the practice dot's position; damageT counts tutorial hits and goes back
		 * to 0 when stage 5 begins.
		 */
		float etX, etY, damageT, antiGravityCloseT, antiGravityFarT;
		boolean energyDestroyedT;

		// energy capture
		float eCapturetX;
		float eCapturetY;
		float eCapturetLerp;

		/**
		 * These shadow the applet fields with the same names; only these copies control the
		 * practice dot's fade.
		 */
		boolean enDotFadePause;
		float energyDotAlpha;

		/**
		 * Runs when the applet is constructed, before settings(); random() and lerp() don't need
		 * the window, so the start position within 200–1000 by 200–400 can be picked here.
		 */
		EnergyTest() {

			// energy
			etX = random(200, 1000);
			etY = random(200, 400);

			energyDestroyedT = false;

			// energy capture
			eCapturetX = etX;
			eCapturetY = etY;
			eCapturetLerp = lerp(eCapturetX, eCapturetY, 0.02f);

			// energy dot fade variables
			enDotFadePause = false;
			energyDotAlpha = 0;

		}

		/**
		 * Runs once per frame during stages 2 and 4. It fades the dot in, jitters it, draws it,
		 * keeps it on screen, pulls it in when close and counts click hits. It also adds 1 to the
		 * shared textTimer, which the fade-in below reads.
		 */
		public void EnergyOutburstTut() {

			textTimer += 1;

			// TUTORIAL Energy Outburst

			// the energy dot fades in unless the fade is paused

			if (enDotFadePause) {

				energyDotAlpha = 1.0f;

			}

			// Unless paused at 1, the alpha ramps from 0 at textTimer 55 to 1 at 85; textTimer 70
			// gives 0.5. map() does not clamp, so before 55 the value is below 0.
			if (!enDotFadePause) {

				energyDotAlpha = map(textTimer, 55, 85, 0, 1.0f);

			}

			// In stage 2 the pause switches on at textTimer 85, when the ramp has reached 1. The
			// flags are read above before they are updated here, so each change takes effect on
			// the next call. Stage 2 cannot end before textTimer 120, so the pause is always on by
			// stage 4 and the dot stays fully visible there.
			if (textTimer <= 84 && text2) {

				enDotFadePause = false;

			}

			if (textTimer >= 85 && text2) {
				enDotFadePause = true;
			}

			if (text3) {

				enDotFadePause = true;

			}

			// The jitter is calmer than in gameplay: ±3 px within 30 px of the cursor, ±7 px
			// otherwise.
			if (dist(bhX, bhY, etX, etY) < 30) {

				etX += random(-3, 3);
				etY += random(-3, 3);

			} else {
				etX += random(-7, 7);
				etY += random(-7, 7);
			}

			// ------- energy --------- //

			eCapturetX = etX;
			eCapturetY = etY;
			// This assigns the applet's eCaptureLerp, not eCapturetLerp; at 0 it makes the rays
			// below fan out around the dot itself.
			eCaptureLerp = 0;

			if (!energyDestroyedT) {

				// fill and stroke scaled by energyDotAlpha

				egOutBurst.beginDraw();
				egOutBurst.clear();

				// Both fill and stroke alpha scale with energyDotAlpha, so the dot fades in with
				// the ramp above.
				egOutBurst.fill(random(50, 255), random(50, 255), random(50, 255), 255 * energyDotAlpha);

				egOutBurst.blendMode(ADD);
				egOutBurst.strokeWeight(20);
				egOutBurst.stroke(255, random(25, 150) * energyDotAlpha);
				egOutBurst.ellipse(etX, etY, 15, 15);
				egOutBurst.endDraw();

			} else if (energyDestroyedT) {

				egOutBurst.beginDraw();
				egOutBurst.clear();
				egOutBurst.endDraw();

			}

			if (!energyDestroyedT) {

				engTrail.beginDraw();
				engTrail.noStroke();
				engTrail.blendMode(ADD);
				// The fill alpha works out to 0 whatever energyDotAlpha is.
				engTrail.fill(random(0, 100), random(3, 50), random(150, 200), 0 * energyDotAlpha);

				engTrail.ellipse(etX, etY, egGrow, egGrow);
				engTrail.endDraw();

			} else if (energyDestroyedT) {

				engTrail.beginDraw();
				engTrail.endDraw();

			}

			// Randomize Energy

			if (etX >= width - 10) {
				// Same edge nudges as in gameplay, including the second pass that only acts if one
				// nudge was not enough.
				etX += random(-20, -10);
			} else if (etX <= 10) {
				etX += random(10, 20);
			}

			if (etY >= height - 10) {
				etY += random(-20, -10);
			} else if (etY <= 10) {
				etY += random(10, 20);
			}

			if (etY >= height - 10 && etX >= width - 10) {
				etY += random(-100, -50);
			} else if (etY <= 10 && etX <= 10) {
				etY += random(50, 100);
			} else if (etY <= 10) {
				etY += random(5, 12);
			}
			// End Randomize Energy

			// pull the energy into the black hole when it gets close

			if (dist(bhX, bhY, etX, etY) <= 22) {

				// A stronger pull than in gameplay: within 22 px the dot moves 90% of the way in,
				// so 22 px becomes 2.2 px, and there is no push-away band.
				etX = lerp(etX, bhX, 0.90f);
				etY = lerp(etY, bhY, 0.90f);

			}

			// The capture rings and rays use a 20 px radius here, against 18 px in gameplay.
			if (dist(bhX, bhY, etX, etY) <= 20) {

				capturedEnergyAnim.beginDraw();
				capturedEnergyAnim.clear();
				capturedEnergyAnim.noFill();
				capturedEnergyAnim.blendMode(LIGHTEST);

				capturedEnergyAnim.strokeWeight(8);
				capturedEnergyAnim.stroke(250, 224, 255, 190 + sin(frameCount / 4) * 40);
				capturedEnergyAnim.ellipse(bhX, bhY, 85, 85);

				capturedEnergyAnim.strokeWeight(7);
				capturedEnergyAnim.stroke(75, 196, 255, 170 + sin(frameCount / 4) * 40);
				capturedEnergyAnim.ellipse(bhX, bhY, 80, 80);

				capturedEnergyAnim.stroke(252, 255, 202, 100 + sin(frameCount / 4) * 40);
				capturedEnergyAnim.strokeWeight(10);
				capturedEnergyAnim.ellipse(bhX, bhY, 60, 60);

				// -----captured -energy ---animation ----\\

				capturedEnergyAnim.noStroke();
				capturedEnergyAnim.fill(255);
				capturedEnergyAnim.ellipse(eCapturetX, eCapturetY, 20, 20);
				capturedEnergyAnim.stroke(random(100, 247), 230, random(111, 255), random(50, 255));
				capturedEnergyAnim.strokeCap(SQUARE);
				capturedEnergyAnim.strokeWeight(random(1, 3));

				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(-20, 20) * 0.65f, eCapturetY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(20, 100) * 0.65f, eCapturetY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(-20, 20) * 0.65f, eCapturetY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(20, 100) * 0.65f, eCapturetY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(-20, 20) * 0.65f, eCapturetY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(20, 100) * 0.65f, eCapturetY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(-20, 20) * 0.65f, eCapturetY -
						random(0, 125) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(0, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY -
						random(1, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(50, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(0, 100) * 0.65f, eCapturetY +
						random(-50, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX - random(20, 100) * 0.65f, eCapturetY +
						random(25, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(-100, 50) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY +
						random(0, 100) * 0.65f + eCaptureLerp);
				capturedEnergyAnim.line(eCapturetX, eCapturetY, eCapturetX + random(0, 100) * 0.65f, eCapturetY -
						random(0, 100) * 0.65f + eCaptureLerp);

				capturedEnergyAnim.blendMode(LIGHTEST);

				capturedEnergyAnim.endDraw();

			} else {

				capturedEnergyAnim.beginDraw();
				capturedEnergyAnim.clear();
				capturedEnergyAnim.endDraw();

			}

			// ---------------BEGIN CONTROLLED DAMAGE -----------------\\

			// small damage increase

			if (mouseClick && dist(bhX, bhY, etX, etY) <= 40 && !energyDestroyedT) {

				// A tutorial hit needs only a release frame within 40 px, a wider target than the
				// 18 px used in mouseClicked(). Each hit darkens a 350 px disc in the trail and
				// throws the dot elsewhere, and the !energyDestroyedT test stops further hits once
				// three have been counted.
				engTrail.beginDraw();
				engTrail.blendMode(DIFFERENCE);
				engTrail.fill(random(2, 10), random(3, 15), random(10, 60), 30);
				engTrail.noStroke();
				engTrail.ellipse(bhX, bhY, 350, 350);
				engTrail.endDraw();

				damageT += 1;

				etX = random(100, 1200);
				etY = random(50, 700);

			}

			// Third hit: the dot is hidden and the tutorial fades out. This block runs every frame
			// while damageT is 3. Once fading drops to 0 (34 frames from 510), the stage moves to
			// text5 and the counters are reset for the next run.
			if (damageT == 3) {

				energyDestroyedT = true;
				fadeUp = false;
				fadeDown = true;

				if (fadeDown && fading <= 0) {
					fadeUp = true;
					fadeDown = false;
					textTimer = 0;
					text5 = true;
					text4 = false;

					damageT = 0;
					energyDestroyedT = false;
				}

			}

		}

	}

	// class for restartGame
	class restartGame {

		/**
		 * Called at the start of every frame, it does nothing until the closing sequence has
		 * pushed textTimer to 4100 after the energy was destroyed. Then it clears all eleven
		 * layers and restores the flags and energy values from setup(), so draw() drops into the
		 * tutorial in this same frame. fading and the practice dot's position are not among the
		 * reset values, so the first prompt starts at whatever fade level the tutorial left.
		 */
		public void reset() {

			// restart the game from the tutorial once the ending has played out

			if (energyDestroyed && textTimer >= 4100) {

				////// ---- Clear graphics ---------------///////
				egOutBurst.beginDraw();
				egOutBurst.clear();
				egOutBurst.endDraw();

				engTrail.beginDraw();
				engTrail.clear();
				engTrail.endDraw();

				blackHole.beginDraw();
				blackHole.clear();
				blackHole.endDraw();

				bhOutline.beginDraw();
				bhOutline.clear();
				bhOutline.endDraw();

				bhStrike.beginDraw();
				bhStrike.clear();
				bhStrike.endDraw();

				endVoid.beginDraw();
				endVoid.clear();
				endVoid.endDraw();

				onlyVoidText.beginDraw();
				onlyVoidText.clear();
				onlyVoidText.endDraw();

				capturedEnergyAnim.beginDraw();
				capturedEnergyAnim.clear();
				capturedEnergyAnim.endDraw();

				lightRays.beginDraw();
				lightRays.clear();
				lightRays.endDraw();

				bhTitle.beginDraw();
				bhTitle.clear();
				bhTitle.endDraw();

				backgroundDraw.beginDraw();
				backgroundDraw.clear();
				backgroundDraw.endDraw();

				////// ---- END Clear graphics ---------------///////

				// initialize values
				prePlay = true;
				// With startScreen, gamePlay and endScreen all false, draw()'s screen test sends
				// this frame straight to the tutorial.
				gamePlay = false;
				tutorialScreen = true;
				startScreen = false;
				storyScreen = false;
				endScreen = false;

				energyDestroyed = false;

				fadeUp = true;
				fadeDown = false;

				blankStart = false;

				text1 = true;
				text2 = false;
				text3 = false;
				text4 = false;
				text5 = false;
				text6 = false;
				text7 = false;

				thereIsOnlyVoid = false;

				// Allows up to two new screenshots in the next round.
				screenShots = 0;

				// energy dot fade variables
				enDotFadePause = false;
				energyDotAlpha = 0;

				// Zeroing mouseClicking means a button released on this frame produces no release
				// pulse, because the detection in draw() runs right after this method.
				mouseClick = false;
				mouseClicking = 0;
				// energy
				damage = 0;
				// Same start values as setup(), so the next round begins exactly like the first.
				egX = random(200, 1000);
				egY = random(200, 400);
				egGrow = 5;
				voidGrow = 5;
				antiGravityClose = -0.1f;
				antiGravityFar = -0.5f;
				// textTimer 0 lets the stage 1 prompt count its 60-frame click delay afresh.
				textTimer = 0;

			}

		}

	}

}
