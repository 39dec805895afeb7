/*
 * Builds one version's panel: its name, a box of its type names, a Download button and a progress
 * bar, each placed by fractional bounds. Clicking Download takes the chosen type's manifest and
 * disables the window's content. A new thread then fetches that type to the cache and installs its
 * libraries into the natives folder of the data directory, with both steps reporting to the
 * progress bar.
 */
package unnamed;

import java.awt.geom.Rectangle2D;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

/**
 * A version's name and types, with the button that downloads and installs the chosen type
 */
public class RightPane extends ChildEnablingPanel {
    public RightPane(VersionInfo version) {
        setLayout(new BoundsLayout());

        StyledComboBox<String> typeBox = new StyledComboBox<>(version.getTypes().keySet().toArray(new String[0]));
        JProgressBar progressBar = new JProgressBar();
        progressBar.setStringPainted(true);
        StyledButton downloadButton = new StyledButton("Download");
        downloadButton.addActionListener(e -> {
            String typeName = (String) typeBox.getSelectedItem();
            VersionManifest manifest = version.getTypes().get(typeName);
            // The content stays disabled until the worker's finally block enables it again,
            // whether the work returns or throws.
            AppWindow.setContentEnabled(false);
            new Thread(() -> {
                try {
                    DownloadUtil.fetchToCache(manifest, version, typeName, progressBar);
                    DownloadUtil.installEntries(DataDirectory.resolveDataFile("natives"), manifest.getLibraries(), progressBar);
                } catch (Exception ex) {
                    // Any exception ends the work and is shown in a message dialog over the main
                    // panel. installEntries runs only if fetchToCache returned normally.
                    JOptionPane.showMessageDialog(AppWindow.bootstrap, ex.getMessage());
                } finally {
                    AppWindow.setContentEnabled(true);
                }
            }).start();
        });

        add(new StyledLabel(version.getName()), new Rectangle2D.Float(0.05F, 0.05F, 0.9F, 0.08F));
        add(typeBox, new Rectangle2D.Float(0.05F, 0.15F, 0.9F, 0.06F));
        add(downloadButton, new Rectangle2D.Float(0.05F, 0.24F, 0.9F, 0.08F));
        add(progressBar, new Rectangle2D.Float(0.05F, 0.35F, 0.9F, 0.05F));
    }
}
