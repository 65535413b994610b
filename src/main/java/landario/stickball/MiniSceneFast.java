/*
 * Same triangle conveyor as MiniScene, but with six slots holding fast triangles.
 */
package landario.stickball;

import framework.Graphics;

public class MiniSceneFast {
	TraingleMiniFast[] traingles;
	int len=6;
	boolean boom=false;
	float spawnLimitX;
	public MiniSceneFast() {
		traingles = new TraingleMiniFast[len];
		add();
		spawnLimitX=1024*Settings.scaleX-340*Settings.miniscale;
	}
	public void draw(Graphics g) {
		for(int i=0;i<len;i++)
			if(traingles[i]!=null)
				traingles[i].draw(g);
	}
	public void update(float deltaTime) {
		for(int i=0;i<len;i++)
			if(traingles[i]!=null)
				traingles[i].update(deltaTime);
		// After a hit, each triangle loses 400 units/s of vX per second until it stops. With
		// miniscale 1, a vX of 600 reaches zero after 1.5 seconds, and a non-positive vX is
		// clamped to 0.
		if(boom) {
			for(int i=0;i<len;i++)
				if(traingles[i]!=null) 
					if(traingles[i].vX>0) traingles[i].vX-=400*deltaTime;
					else traingles[i].vX=0;
		}
		if(traingles[len-1]!=null&&traingles[len-1].x<=spawnLimitX) add();
	}

	public boolean isSelected(BallMiniFast ball) {
		boolean hit=false;
		for(int i=0;i<len;i++) {
			if(traingles[i]!=null&&
					(Math.sqrt((traingles[i].x-ball.x)*(traingles[i].x-ball.x)+(traingles[i].y-ball.y)*(traingles[i].y-ball.y))<ball.radius+traingles[i].radius)) {
								hit=true;
								break;
							}
			}
		return hit;
	}
	public boolean isSelected(StickMini stick) {
		boolean hit=false;
		for(int i=0;i<len;i++) {
			if(traingles[i]!=null&&traingles[i].x-traingles[i].radius<stick.x+stick.width&&
					traingles[i].x+traingles[i].radius>stick.x&&
					traingles[i].y-traingles[i].radius<stick.y+stick.height&& 
					traingles[i].y+traingles[i].radius>stick.y) {
				hit=true;
				break;
			}
		}
		return hit;
	}
	private void add() {
		Settings.score++;
		// Shifting left drops slot 0; until the array fills, the front slots stay null, which is
		// why every loop checks for null.
		for (int i=0;i<len-1;i++) {
			traingles[i]=traingles[i+1];
		}
		traingles[len-1]=new TraingleMiniFast();
	}
}
