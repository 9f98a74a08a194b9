/*
 * Activity that runs the falling-block game. onCreate builds a rows×columns BlockCell array
 * mirrored by BoardView_Galaxy tiles, wires the button listeners and starts the DropTimer chain,
 * whose callbacks call advance(). advance() erases the current piece and tries moveDown. When the
 * piece cannot fall and no soft drop is active, it stamps the piece into the cells, clears full
 * rows, checks for game over, promotes nextPiece, and then redraws. Timers, listeners and
 * SoftDropThread each move the piece by calling erasePiece, then changing the FallingPiece, then
 * calling drawPiece. The running flag gates advance().
 */
package com.obrevan.sweetyblock.play_game;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.scene2.GameOverDialog;
import com.obrevan.sweetyblock.scene2.PauseDialog;
import com.obrevan.sweetyblock.scene2.ScoreDialog;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.upsorce.ScoreLoader;

public class Game_BlockGalaxy extends Activity {

	// thong tin thiet bi
	public String deviceModel;

	// cap do hien tai, quyet dinh toc do roi
	int dropStage = 1;

	// Ban quang cao
	com.ads.manager.BannerAds adHelper;
	// bien so luong dong da xep
	int lineClearCount = 0;

	// screen display
	public static Display display;

	// toan cuc
	Context context = this;
	static int screenWidth;
	/**
	 * Static so that the listeners read the same board size as this activity.
	 */
	public static int columns = 10;
	public static int rows = 20;
	/**
	 * Static so that the listeners and SoftDropThread move the same piece the timers advance.
	 * advance() replaces it with nextPiece once a piece lands.
	 */
	static FallingPiece currentPiece;
	public BlockCell[][] cells;
	FallingPiece nextPiece;
	/**
	 * While this is set, a failed moveDown in advance() does not land the piece. It is cleared on
	 * button release and when SoftDropThread exits.
	 */
	static boolean softDropping = false;
	boolean restarting = false;
	boolean ended = false;
	static int panelWidth = 0;
	/**
	 * Pixel origin of the board. onCreate reuses both fields as layout cursors, so after layout
	 * they hold the position just past the last cell rather than the origin.
	 */
	int boardX;
	int boardY;
	int fastDropSteps = 0;
	/**
	 * Reset on each down-button press and incremented per SoftDropThread step; the thread stops at
	 * 15.
	 */
	int softDropSteps = 0;
	/**
	 * Cleared when a piece lands without clearing a row, and when SoftDropThread exits. Each
	 * down-button press sets it again.
	 */
	boolean dropAllowed = true;

	// man hinh
	int dropDelayMs = 1000;
	/**
	 * Side of one cell in pixels. For example, a 1080 px wide display gives panelWidth 864, and
	 * 864 × 0.7 / 10 truncates to 60.
	 */
	int cellSize;
	TextView scoreView;
	TextView levelView;
	ImageView nextFigureView;
	BoardView_Galaxy boardView;

	// Nut nhan
	Button moveRightButton;
	Button moveLeftButton;
	Button moveDownButton;
	Button rotateButton;
	public ImageButton pauseButton;
	ImageButton fastDownButton;
	// bien thoi gian dem
	CountDownTimer dropTimer;
	/**
	 * Later fall stages, created on demand by the previous stage's onFinish and stored here so
	 * that each stage can restart itself.
	 */
	CountDownTimer dropTimerStage2;
	CountDownTimer dropTimerStage3;
	CountDownTimer dropTimerStage4;
	CountDownTimer dropTimerStage5;
	CountDownTimer dropTimerStage6;

	boolean wasPaused = false;
	/**
	 * Gates advance(). It is cleared by pause, back, destroy and game over.
	 */
	public boolean running;
	public int score = 0;
	/**
	 * Multiplier applied to the 100 points awarded per cleared row.
	 */
	int combo = 1;

	// Log
	private final String logTag = "Game Xep hinh";

	// bat dau tro choi
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game);

		LinearLayout ll = findViewById(R.id.linearLayoutScreen);
		nextFigureView = findViewById(R.id.imageViewNext);
		scoreView = findViewById(R.id.TextViewScore);
		levelView = findViewById(R.id.TextViewLevel);
		moveRightButton = findViewById(R.id.ButtonMoveR);
		moveLeftButton = findViewById(R.id.ButtonMoveL);
		moveDownButton = findViewById(R.id.ButtonMoveD);
		rotateButton = findViewById(R.id.buttonRotateR);
		pauseButton = findViewById(R.id.buttonPause);
		fastDownButton = findViewById(R.id.btn_down_fast);

		display = getWindowManager().getDefaultDisplay();
		panelWidth = (int) (display.getWidth() * 0.8);
		int height = (int) (display.getHeight() * 0.9);

		boardView = findViewById(R.id.GameView);
		deviceModel = "" + Build.MODEL;
		Log.e(logTag, "thiet bi :" + deviceModel);

		
		screenWidth=display.getWidth();
		cellSize = (int) (panelWidth*.7 / columns);
		Log.e(logTag, "vao day 320 d: " + cellSize);
		LayoutParams params=ll.getLayoutParams();
		
		// The layout height is derived from the cell size. For example, 60 × 20 × 1.45 gives 1740
		// px.
		params.height=(int) (cellSize*rows*1.45);
		
		Log.e(logTag, "Chieu rong w: " + panelWidth);
		Log.e(logTag, "Chieu rong d: " + cellSize);
		Log.e(logTag, "Chieu cao h: " + height);
		scoreView.setText("0");
		levelView.setText("1");

		cells = new BlockCell[rows][columns];
		boardX = (int) (panelWidth*.05);
		boardY = (int) (height*.05);
		Log.e(logTag, "Chieu  x: " + boardX);
		Log.e(logTag, "Chieu  y: " + boardY);
		// The board's left offset is recomputed from spare width. For example, 1080 × 0.75 = 810,
		// minus 10 × 60 leaves 210, and 210 / 2.78 truncates to 75, replacing the value set from
		// panelWidth above.
		int displayWidth = (int) (display.getWidth() * 0.75);
		Log.e(logTag, "display: " + displayWidth);
		int spareWidth = displayWidth - (cellSize * columns);
		Log.e(logTag, "display: " + spareWidth);
		boardX = (int) (spareWidth / 2.78);
		Log.e(logTag, "display3: " + boardX);
		// The background bounds receive the origin here, before the row loop starts moving boardX
		// and boardY.
		boardView.setBackgroundBounds(boardX, boardY, cellSize);
		// Recomputed to the same value as earlier, so the row loop starts at the top offset.
		boardY = (int) (height*.05);
		for (int row = 0; row < rows; row++) {

			// Reset at the start of each row because the inner loop advances boardX by cellSize
			// per column, while boardY advances once per row.
			boardX = (int) (spareWidth / 2.78);
			Log.e("chieu rong", "x: " + boardX);
			Log.e("chieu rong", "width: " + panelWidth);
			Log.e("chieu rong", "x: " + boardX);

			for (int col = 0; col < columns; col++) {
				cells[row][col] = new BlockCell(boardX + (cellSize * col),
						boardY + (cellSize * row), cellSize);
				// setTileBounds receives the running boardX, which equals the origin plus col ×
				// cellSize for this column.
				boardView.setTileBounds(row, col, boardX, boardY, cellSize);
				boardX += cellSize;
			}
			boardY += cellSize;
		}

		currentPiece = new FallingPiece();
		nextPiece = new FallingPiece();
		running = true;
		
		// The first stage runs in 1000 ms periods, and DropTimer restarts it for as long as
		// dropStage stays 1.
		dropTimer = new DropTimer(this, 1000, 1000);
		dropTimer.start();
	
		/* LAY GIA TRI TU NUT NHAN */
		moveDownButton.setOnTouchListener(new DownButtonTouchListener(this));
		moveLeftButton.setOnTouchListener(new LeftButtonTouchListener(this));
		moveRightButton.setOnTouchListener(new RightButtonTouchListener(this));
		rotateButton.setOnTouchListener(new RotateButtonTouchListener(this));
		pauseButton.setOnClickListener(new PauseClickListener(this));

		fastDownButton.setOnTouchListener(new FastDownTouchListener(this));
		// Only currentPiece is spawned here; nextPiece is spawned when advance() promotes it.
		currentPiece.spawn();

		// Maps shapeType 0 to 6 onto the preview images; any other value leaves the preview
		// unchanged.
		switch (nextPiece.shapeType) {
		case 0:
			nextFigureView.setImageResource(R.drawable.figure0);
			break;
		case 1:
			nextFigureView.setImageResource(R.drawable.figure1);
			break;
		case 2:
			nextFigureView.setImageResource(R.drawable.figure2);
			break;
		case 3:
			nextFigureView.setImageResource(R.drawable.figure3);
			break;
		case 4:
			nextFigureView.setImageResource(R.drawable.figure4);
			break;
		case 5:
			nextFigureView.setImageResource(R.drawable.figure5);
			break;
		case 6:
			nextFigureView.setImageResource(R.drawable.figure6);
			break;
		default:
			break;
		}
		// Khởi tạo module quảng cáo
		if (KeyChecker.checkKey(ResourceManager.getContext())) {
			initSdk();
			interstitialAds = new com.ads.manager.InterstitialAds(
					ResourceManager.getActivity(), false);
		}
	}

	public com.ads.manager.InterstitialAds interstitialAds;

	
	private void initSdk() {
		// permitAll lifts the thread policy, so calls made on the main thread afterwards are not
		// blocked by StrictMode checks.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		com.ppwdplib.atools.AppConfig.init(getBaseContext(), "YOUR_PARTNER_ID", "YOUR_APP_ID", "GooglePlay", "pu");
		initAds(this);
	}
	
	public void initAds(Activity activity) {
		// The prefix defaults to 2. A parsed dialog type from 1 to 6 is used as is, so " 3 " trims
		// to 3, and any other number becomes 5. A parse failure finishes the activity but still
		// builds the banner with prefix 2.
		String prefix = "2";
		try {
			int dialogType = Integer.parseInt(com.ppwdplib.atools.AppConfig.getDialogType().trim());
			if (dialogType >= 1 && dialogType <= 6) {
				prefix = String.valueOf(dialogType);
			} else {
				prefix = String.valueOf(5);
			}
		} catch (Exception ex) {
			activity.finish();
		}
		adHelper = new com.ads.manager.BannerAds(activity, prefix, "0.6");
	}

	@Override
	public void onBackPressed() {

		// The music is paused and the activity finishes only while the game is running; otherwise
		// the default back handling alone applies.
		if (running) {
			running = false;
			MusicManager.getInstance().pauseMusic();
			MusicManager.getInstance().pauseClearEffect();
			MusicManager.getInstance().pauseRotateEffect();
			finish();
			if (MenuScene.getInstance().musicEnabled) {
				MusicManager.getInstance().playAltMusic();
			}
		}
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		// The pause dialog is shown only while running, so leaving an already paused or ended game
		// does not stack a second dialog.
		if (running) {
			running = false;
			pauseButton.setBackgroundResource(R.drawable.btn_pause_down);
			PauseDialog pauseDialog = new PauseDialog(context);
			pauseDialog.show();
			MusicManager.getInstance().pauseMusic();
			
		}
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.e("vao day", "onResume");
		// Music restarts on every resume when music is enabled, whether or not the game is paused.
		if (MenuScene.getInstance().musicEnabled) {
			MusicManager.getInstance().playMusic();
		}
		super.onResume();
	}

	// Trang thai destroy
	@Override
	public void onDestroy() {
		if (running) {
			running = false;
		}
		super.onDestroy();
	}

	/**
	 * Adds 100 × combo points and sets the level to score / 2000 + 1, then reads that level back
	 * from the view into dropStage. For example, a score of 4100 gives level 3.
	 */
	public void clearRow(int row) {
		score = score + (100 * combo);
		Log.e(logTag, "gia tri: " + 100 + "combo: " + combo);
		scoreView.setText(Integer.toString(score));
		levelView.setText(Integer.toString(score / 2000 + 1));
		dropStage = Integer.parseInt(levelView.getText().toString());

		// Copies each row from the one above it, working from the cleared row up to row 2. Rows 0
		// and 1 keep their values, so row 1's contents also appear in row 2.
		for (; row > 1; row--) {
			for (int col = 0; col < columns; col++) {
				cells[row][col].setValue(cells[row - 1][col].getValue());
				boardView.setTileDrawable(row, col,
						(byte) cells[row - 1][col].getValue());
			}
		}
		if (MenuScene.getInstance().soundEnabled) {
			MusicManager.getInstance().playClearEffect();
		}
		
	}

	// kiem tra xem dong nao da day
	public boolean clearFullRows() {
		// Scans from row 1 downward, and row 0 is never tested. clearRow changes only the cleared
		// row and the rows above it, so each later index still holds its own contents when it is
		// checked.
		boolean r = false;

		for (int row = 1; row < rows; row++) {
			boolean filled = true;
			for (int col = 0; col < columns; col++) {
				if (cells[row][col].getValue() == 0)
					filled = false;
			}
			if (filled) {
				clearRow(row);
				r = true;
			}
		}

		return r;
	}

	/**
	 * The piece grid covers the whole board; every marked cell gets getTileType in both the
	 * BlockCell and the tile, so game state and view stay in step.
	 */
	public void drawPiece() {
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				if (currentPiece.grid[row][col]) {
					cells[row][col].setValue(currentPiece.getTileType());
					boardView.setTileDrawable(row, col,
							currentPiece.getTileType());
				}
			}
		}
	}

	/**
	 * Zeroes every cell marked in the piece grid. This restores the board only when called with
	 * the same grid that was last drawn.
	 */
	public void erasePiece() {
		for (int row = 0; row < rows; row++) {
			for (int col = 0; col < columns; col++) {
				if (currentPiece.grid[row][col]) {
					cells[row][col].setValue(0);
					boardView.setTileDrawable(row, col, (byte) 0);
				}
			}
		}
	}

	
	public void advance() {
		if (running) {
			// Erasing first removes the piece's own tiles from the cells before moveDown runs.
			erasePiece();
			Log.e(logTag, "vua xoa unDraw--->");

			// A failed moveDown lands the piece only when no soft drop is active; during a soft
			// drop the piece is simply redrawn in place.
			if (!currentPiece.moveDown() && !softDropping) {
				erasePiece();
				for (int row = 0; row < rows; row++) {
					for (int col = 0; col < columns; col++) {
						if (currentPiece.grid[row][col]) {
							cells[row][col].setValue(currentPiece.getTileType());
							boardView.setTileDrawable(row, col,
									currentPiece.getTileType());
						}
					}
				}
				// When no row was cleared, dropStage resets to 1 and dropAllowed is cleared. After
				// a clear, dropStage keeps the level that clearRow set.
				if (!clearFullRows()) {
					dropStage = 1;
					dropAllowed = false;
					Log.e(logTag, "Vao day dat xuong");
				}
				// Game over is checked after stamping and clearing and before the next piece
				// spawns, so it sees the board as the landed piece left it.
				handleGameOver();
				currentPiece = nextPiece;
				currentPiece.spawn();
				nextPiece = new FallingPiece();
				switch (nextPiece.shapeType) {
				case 0:
					nextFigureView.setImageResource(R.drawable.figure0);
					break;
				case 1:
					nextFigureView.setImageResource(R.drawable.figure1);
					break;
				case 2:
					nextFigureView.setImageResource(R.drawable.figure2);
					break;
				case 3:
					nextFigureView.setImageResource(R.drawable.figure3);
					break;
				case 4:
					nextFigureView.setImageResource(R.drawable.figure4);
					break;
				case 5:
					nextFigureView.setImageResource(R.drawable.figure5);
					break;
				case 6:
					nextFigureView.setImageResource(R.drawable.figure6);
					break;
				default:
					break;
				}
			}

			// This runs on every call, whether or not the piece landed. It passes the current
			// cells to loadBlocked and draws the moved or newly spawned piece.
			erasePiece();
			currentPiece.loadBlocked(cells);
			drawPiece();
		}
	}

	/**
	 * Any non-zero cell in row 1 ends the game. Once running is false, timer callbacks still fire
	 * but advance() does nothing.
	 */
	private void handleGameOver() {
		boolean lost = false;
		for (int i = 0; i < columns; i++) {
			if (cells[1][i].getValue() != 0) {
				lost = true;
			}
		}

		if (lost) {
			running = false;

			// The score is stored first, so the comparison below reads back this game's score.
			GalaxyGameActivity.putIntSetting("level.highscore.", score);
			if (GalaxyGameActivity.isNetworkConnected(ResourceManager.getContext())) {
				ScoreLoader scoreLoader = new ScoreLoader();
				scoreLoader.findMyScore();
				
				// So diem nguoi choi cao hon diem xap hang
				// danh sach diem so
				if (ScoreLoader.myScore < GalaxyGameActivity.getIntSetting("level.highscore.")) {
					MusicManager.getInstance().pauseMusic();
					MusicManager.getInstance().pauseClearEffect();
					MusicManager.getInstance().pauseRotateEffect();
					new ScoreDialog(context).show();
				} else {
					MusicManager.getInstance().pauseMusic();
					MusicManager.getInstance().pauseClearEffect();
					MusicManager.getInstance().pauseRotateEffect();
					new GameOverDialog(context).show();
				}
				if (interstitialAds != null) interstitialAds.show();
			} else {
				MusicManager.getInstance().pauseMusic();
				MusicManager.getInstance().pauseClearEffect();
				MusicManager.getInstance().pauseRotateEffect();
				new GameOverDialog(context).show();
			}

		}
	}

}
