// Stand-in for playing the game: reads command lines from standard input, runs each as the player "Player",
// prints what the player is told, and lets one second (20 ticks) pass after each line.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Console {
    public static void main(String[] args) throws IOException {
        Game game = new Game();
        System.out.println("World ready; Player (level 4) is in it. Type commands, one a line.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            game.run(line.trim());
            game.tick(20);
        }
    }
}
