/*
 * Keeps a sliding window of four TraingleB obstacles, updates and draws them each frame, and tests
 * a ball or a stick against them. Each add drops slot 0, shifts the others down, puts a new
 * obstacle in the last slot and adds one to Settings.score. update calls add once the newest
 * obstacle's x reaches addThreshold. The boom and antiboom flags make every obstacle slow down or
 * speed up.
 */
package landario.stickball;

import framework.Graphics;

public class Scene {
    int len=4;
    boolean boom = false;
    boolean antiboom = false;
    /**
     * Starts with every slot null. The constructor's add fills only the last slot, and the rest
     * fill as later adds shift obstacles down, which is why every loop checks for null.
     */
    TraingleB []traingles = new TraingleB[len];
    float addThreshold;

    public Scene()
    {
        add();

        // With both scales 1 this is 1024 - 340 = 684, so a new obstacle is added once the newest
        // one's x is at or below 684.
        addThreshold = 1024*Settings.scaleX-340*Settings.scaleY;
    }

    public void draw(Graphics g)
    {
        for(int i =0;i<len;i++) {
            if (traingles[i] != null)
                traingles[i].draw(g);
        }
    }

    public void update(float deltaTime)
    {
        for(int i =0;i<len;i++) {
            if (traingles[i] != null)
                traingles[i].update(deltaTime);
        }
        // While boom is set, each vX falls by 400 per second until it is no longer positive, and
        // is then held at 0.
        if(boom)
        {
            for(int i =0;i<len;i++){
                if(traingles[i]!=null)
                {
                    if(traingles[i].vX>0){
                        traingles[i].vX-=400f*deltaTime;
                    }
                    else
                        traingles[i].vX=0;
                }
            }
        }
        // antiboom only acts when boom is clear. It raises vX by 400 per second until it reaches
        // 300 * Settings.scaleY, then holds it there.
        if(antiboom&&(!boom)){
            for(int i =0;i<len;i++){
                if(traingles[i]!=null)
                    if(traingles[i].vX<Settings.scaleY*300){
                        traingles[i].vX+=400f*deltaTime;
                    }
                    else
                        traingles[i].vX=Settings.scaleY*300;

            }
        }
        if(traingles[len-1]!=null)
            if(traingles[len-1].x<=addThreshold)
                add();
    }

    public boolean isSelected(Ball ball)
    {
        // While isSecond is set and fewer than timeA milliseconds have passed since Settings.time,
        // nothing collides.
        if(Settings.isSecond&&System.currentTimeMillis()-Settings.time<Settings.timeA)
            return false;
        for(int i =0;i<len;i++)
        {
            if(traingles[i]!=null&&traingles[i].isTwo)
            {
                // Circle test: a hit when the distance between centers is less than the sum of the
                // radii. Obstacles with isTwo also have a second circle at y2.
                if( traingles[i]!=null&&Math.sqrt((traingles[i].x-ball.x)*(traingles[i].x-ball.x) + (traingles[i].y2-ball.y)*(traingles[i].y2-ball.y))<ball.radius+traingles[i].radius)
                    return true;
            }
            if(traingles[i]!=null&&Math.sqrt((traingles[i].x-ball.x)*(traingles[i].x-ball.x) + (traingles[i].y-ball.y)*(traingles[i].y-ball.y))<ball.radius+traingles[i].radius)
                return true;
        }
        return false;
    }

    public boolean isSelected(Stick stick)
    {
        if(Settings.isSecond&&System.currentTimeMillis()-Settings.time<Settings.timeA)
            return false;
        for(int i =0;i<len;i++)
        {
            if(traingles[i]!=null&&traingles[i].isTwo)
            {
                // Tests the stick rectangle against a square reaching radius around the obstacle
                // center. The comparisons are strict, so edges that only touch do not count.
                if(traingles[i]!=null&&traingles[i].x-traingles[i].radius<(stick.x+stick.width)&&traingles[i].x+traingles[i].radius>stick.x&&traingles[i].y2-traingles[i].radius<(stick.y+stick.height)&&traingles[i].y2+traingles[i].radius>(stick.y))
                    return  true;
            }
            if(traingles[i]!=null&&traingles[i].x-traingles[i].radius<(stick.x+stick.width)&&traingles[i].x+traingles[i].radius>stick.x&&traingles[i].y-traingles[i].radius<(stick.y+stick.height)&&traingles[i].y+traingles[i].radius>(stick.y))
                return  true;
        }
        return  false;
    }

    private void add()
    {
        Settings.score++;
        for(int i =0;i<len-1;i++) {
            traingles[i] = traingles[i + 1];
        }
        traingles[len-1] = new TraingleB();
    }


}
