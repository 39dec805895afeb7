package unnamed;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.swing.JComponent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The app's main panel: the list of versions that the download server offers on the left, and
 * what was chosen last beside it.
 */
public class Bootstrap extends ChildEnablingPanel {
    private JComponent shown;

    public Bootstrap() {
        setLayout(new BoundsLayout());

        ChildEnablingPanel list = new ChildEnablingPanel();
        list.setLayout(new RowLayout(40, 5));
        StyledButton settingsButton = new StyledButton("Settings");
        settingsButton.addActionListener(e -> show(new ControlPanel()));
        list.add(settingsButton);

        try (Reader reader = new InputStreamReader(HttpRequestClient.sendRequest(Endpoint.DEFAULT,
                new FormattedText("versions.json"), null).openInputStream(), StandardCharsets.UTF_8)) {
            for (VersionInfo version : new Gson().fromJson(reader, VersionInfo[].class)) {
                StyledButton versionButton = new StyledButton(version.getName());
                versionButton.addActionListener(e -> show(new SplitRowPanel(version)));
                list.add(versionButton);
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }

        add(new StyledScrollPane(list), new Rectangle2D.Float(0, 0, 0.2F, 1));
    }

    /**
     * Shows a panel beside the list, in place of the one shown before
     */
    private void show(JComponent panel) {
        if (shown != null) remove(shown);
        shown = panel;
        add(panel, new Rectangle2D.Float(0.2F, 0, 0.8F, 1));
        revalidate();
        repaint();
    }
}
