/*
 * Android view that paints the game board: a background drawable under a rows by columns grid of
 * tile drawables. setTileBounds and setBackgroundBounds place each cell and the frame from a start
 * point and tile size, shifted by an offset picked from the size of Game_BlockGalaxy.display.
 * setTileDrawable then swaps a cell's image by code while keeping its place. onDraw paints the
 * background, then every tile, and invalidates itself, so the view keeps repainting. Each cell
 * needs setTileBounds, and the frame needs setBackgroundBounds, before setTileDrawable or the
 * first draw, since both read those drawables.
 */
package com.obrevan.sweetyblock.play_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.obrevan.sweetyblock.R;

public class BoardView_Galaxy extends View 
{
	/**
	 * Sized from Game_BlockGalaxy's rows and columns when the view is built, and every entry is
	 * null until setTileBounds fills it.
	 */
	public Drawable[][] tiles = new Drawable[Game_BlockGalaxy.rows][Game_BlockGalaxy.columns];
	public Drawable[] overlays = new Drawable[124];
	boolean needsRedraw = false;
	boolean visible = true;
	Canvas currentCanvas;
	public final String logTag = "BoardView--->";	
	Drawable galaxyBackground;
	Context context;

	public BoardView_Galaxy(Context context, AttributeSet set) 
	{
		super(context, set);	
		this.context = context;
	}

	/**
	 * Codes 0 to 7 pick an image. Any other code leaves the old drawable in place and just resets
	 * its bounds.
	 */
	public void setTileDrawable(int row, int col, byte pCode) 
	{	
		// A freshly loaded drawable has no position of its own, so the cell's old bounds are saved
		// here and applied below.
		Rect rect = tiles[row][col].getBounds();

		switch(pCode)
		{
		// Code 0 loads alpha, the same image setTileBounds gives a new cell.
		case 0: tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha); break;
		case 1: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_yellow); break; // yellow_type
		case 2: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_green); break; // green_type
		case 3: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_green1); break; // green1_type
		case 4: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_red); break; // red_type
		case 5: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_blue); break; // blue_type
		case 6: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_blue1); break; // blue1_type
		case 7: tiles[row][col] = context.getResources().getDrawable(R.drawable.piece_purple); break;// purple_type

		}
		tiles[row][col].setBounds(rect);
	}

	/**
	 * The frame covers columns * tileSize by rows * tileSize from the start point, shifted up and
	 * left by a per-display offset. Branches are tried in order and the first match wins. A 720 by
	 * 1280 display skips five and gets (20, 25), while 1080 by 1920 is not above 2000 tall and
	 * falls to the last, (30, 35).
	 */
	public void setBackgroundBounds(int startX, int startY,int tileSize)
	{
		if (Game_BlockGalaxy.display.getWidth() <= 320)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 15, startY - 7, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 15, startY +  (tileSize * Game_BlockGalaxy.rows) - 7);
		}						
		else if (Game_BlockGalaxy.display.getWidth() <= 480 && Game_BlockGalaxy.display.getHeight() < 800)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 22, startY - 15, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 22, startY + (tileSize * Game_BlockGalaxy.rows) - 15);
		}	
		else if (Game_BlockGalaxy.display.getWidth() <= 480 && Game_BlockGalaxy.display.getHeight() >= 800)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 13, startY - 7, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 13, startY + (tileSize * Game_BlockGalaxy.rows) - 7);
			
		}	
		else if (Game_BlockGalaxy.display.getWidth() <= 800 && Game_BlockGalaxy.display.getHeight() < 1200)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 20, startY - 20, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 20, startY + (tileSize * Game_BlockGalaxy.rows) - 20);				
		}
		else if (Game_BlockGalaxy.display.getWidth() == 800 && Game_BlockGalaxy.display.getHeight() == 1280)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 38, startY - 25, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 38, startY + (tileSize * Game_BlockGalaxy.rows) - 25);				
		}
		else if (Game_BlockGalaxy.display.getWidth() <= 800 && Game_BlockGalaxy.display.getHeight() >= 1200)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 20, startY - 25, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 20, startY + (tileSize * Game_BlockGalaxy.rows) - 25);				
		}
		else if (Game_BlockGalaxy.display.getWidth() > 1000 && Game_BlockGalaxy.display.getHeight() > 2000)
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 40, startY - 25, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 40, startY + (tileSize * Game_BlockGalaxy.rows) - 25);				
		}
		else
		{
			galaxyBackground = getResources().getDrawable(R.drawable.galaxy_inside);
			galaxyBackground.setBounds(startX - 30, startY - 35, 
					startX + (tileSize * Game_BlockGalaxy.columns)- 30, startY + (tileSize * Game_BlockGalaxy.rows) - 35);				
		}
	}

	/**
	 * Uses the same offsets as setBackgroundBounds, so each cell lines up with the frame, and puts
	 * a new alpha drawable in the cell, clearing any piece image. Example on 480 by 800: startX
	 * 100 and tileSize 60 give left 87 and right 147.
	 */
	public void setTileBounds(int row, int col, int startX, int startY,int tileSize)
	{
		if (Game_BlockGalaxy.display.getWidth() <= 320)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 15, startY - 7, startX + (tileSize)- 15, startY +  (tileSize) - 7);
		}						
		else if (Game_BlockGalaxy.display.getWidth() <= 480 && Game_BlockGalaxy.display.getHeight() < 800)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 22, startY - 15, startX + (tileSize)- 22, startY +  (tileSize) - 15);
		}	
		else if (Game_BlockGalaxy.display.getWidth() <= 480 && Game_BlockGalaxy.display.getHeight() >= 800)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 13, startY - 7, startX + (tileSize)- 13, startY +  (tileSize) - 7);
			
		}	
		else if (Game_BlockGalaxy.display.getWidth() <= 800 && Game_BlockGalaxy.display.getHeight() < 1200)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 20, startY - 20, startX + (tileSize)- 20, startY +  (tileSize) - 20);				
		}
		else if (Game_BlockGalaxy.display.getWidth() == 800 && Game_BlockGalaxy.display.getHeight() == 1280)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 38, startY - 25, startX + (tileSize)- 38, startY +  (tileSize) - 25);				
		}
		else if (Game_BlockGalaxy.display.getWidth() <= 800 && Game_BlockGalaxy.display.getHeight() >= 1200)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 20, startY - 25, startX + (tileSize)- 20, startY +  (tileSize) - 25);				
		}
		else if (Game_BlockGalaxy.display.getWidth() > 1000 && Game_BlockGalaxy.display.getHeight() > 2000)
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 40, startY - 25, startX + (tileSize)- 40, startY +  (tileSize) - 25);				
		}else
		{
			tiles[row][col] = context.getResources().getDrawable(R.drawable.alpha);
			tiles[row][col].setBounds(startX - 30, startY - 35, startX + (tileSize)- 30, startY +  (tileSize) - 35);				
		}
	}

	@Override
	protected void onDraw(Canvas canvas) 
	{
		currentCanvas = canvas;
		super.onDraw(canvas);
		// The background goes first so the tiles paint over it.
		galaxyBackground.draw(canvas);

		// draw every tile of the board
		for (int row = 0; row < Game_BlockGalaxy.rows; row++)
			for (int col = 0; col < Game_BlockGalaxy.columns; col++) {
				tiles[row][col].draw(canvas);
			}

		// Calling invalidate from onDraw schedules the next draw at once, so the board repaints
		// every frame even when no tile changed.
		invalidate(); // keep redrawing
	}
}
