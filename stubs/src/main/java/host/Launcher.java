// Stand-in host: the command that starts the game; it reads typed lines from standard input.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

/** java host.Launcher [--world run/world] [--config run/config] [--name Player] [--level 4] */
public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws IOException {
        Path world = Path.of("run", "world");
        Path config = Path.of("run", "config");
        String name = "Player";
        int level = 4;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--world" -> world = Path.of(args[i + 1]);
                case "--config" -> config = Path.of(args[i + 1]);
                case "--name" -> name = args[i + 1];
                case "--level" -> level = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        Game game = new Game(world, config, name, level, System.out::println);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (!game.line(line)) return;
        }
        game.quit();
    }
}
