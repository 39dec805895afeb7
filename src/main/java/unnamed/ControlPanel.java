/*
 * Builds the settings screen: a directory chooser for the data folder, a user name field and three
 * color buttons, stacked inside an inner container that the outer panel places with a 0.05 inset.
 * Each editor writes its value to SettingsStore and saves the config at once. The three colors are
 * read once when the class loads and are used both for painting and as the starting choice in the
 * color dialogs. So after a new color is saved, the user is offered a shutdown through ClientMain.
 */
package unnamed;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.geom.Rectangle2D;
import java.io.File;

import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import me.paolo.app.run.ClientMain;

/**
 * Provides settings display of the app.
 */
public class ControlPanel extends ChildEnablingPanel {
	/**
	 * Set once by the static block below; later SettingsStore changes do not reach these fields.
	 */
	private static final Color backgroundColor;
	private static final Color panelColor;
	private static final Color accentColor;

	static {
		Color background, panel, accent;

		// If any of the three reads throws ValidationException, all three become null, even the
		// ones already read.
		try {
			background = SettingsStore.getBackgroundColor();
			panel = SettingsStore.getPanelColor();
			accent = SettingsStore.getAccentColor();
		} catch (ValidationException e) {
			background = null;
			panel = null;
			accent = null;
		}

		backgroundColor = background;
		panelColor = panel;
		accentColor = accent;
	}

	/**
	 * Creates the panel.
	 */
	public ControlPanel() {
		setLayout(new BoundsLayout());

		Container context = new Container();
		context.setLayout(new BoundsLayout());
		// Rows are stacked by y offset: each row starts at the previous y plus its height plus a
		// gap, e.g. 0 + 0.08 + 0.005 = 0.085, then 0.085 + 0.05 + 0.015 = 0.15.
		context.add(createPathRow(),
				new Rectangle2D.Float(0F, 0F, 1F, 0.08F));
		context.add(createUserNameField(),
				new Rectangle2D.Float(0F, 0.085F, 1F, 0.05F));
		context.add(createAccentButton(),
				new Rectangle2D.Float(0F, 0.15F, 1F, 0.05F));
		context.add(createBackgroundButton(),
				new Rectangle2D.Float(0F, 0.205F, 1F, 0.05F));
		context.add(createPanelButton(),
				new Rectangle2D.Float(0F, 0.26F, 1F, 0.05F));

		add(context, new Rectangle2D.Float(0.05F, 0.05F, 0.9F, 0.9F));
	}

	@Override
	public void paint(Graphics g) {
		// Fills the whole area before super.paint so the child rows are drawn over the panel
		// color.
		g.setColor(panelColor);
		g.fillRect(0, 0, getWidth(), getHeight());

		super.paint(g);
	}

	/* Init subcomponents methods. */

	private static FileChooserField createPathRow() {
		FileChooserField field = new FileChooserField
				(CharXorTransform.startsWith(4, ""), JFileChooser.OPEN_DIALOG) {
			// Every path change stores the folder and saves the config before updating the text,
			// including the call that fills the field during construction.
			@Override
			public void setPathText(String path) {
				SettingsStore.setDataFolder(new File(path));
				SettingsStore.saveConfig();

				super.setPathText(path);
			}
		};
		field.getTextField().setToolTipText(
				CharXorTransform.startsWith(4, ""));
		field.getFileChooser().setFileSelectionMode
				(JFileChooser.DIRECTORIES_ONLY);
		// Goes through the override above, so building the panel already triggers a config save.
		field.setPathText(SettingsStore.getDataFolder().getAbsolutePath());

		return field;
	}

	private static BorderedTextField createUserNameField() {
		String originalUserName = SettingsStore.getUserName();
		BorderedTextField field = new BorderedTextField();
		field.setToolTipText(StringUtils.generate("", 1));
		field.setText(originalUserName);

		// Restores the previous user name if the field was emptied, then stores and saves it
		ActionListener listener = (e -> {
			// An emptied field falls back to the name read when the field was built, not to a name
			// saved later.
			if (field.getText().isEmpty())
				field.setText(originalUserName);

			SettingsStore.setUserName(field.getText());
			SettingsStore.saveConfig();
		});
		field.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				try {
					// Passes a null event because the listener never reads its argument.
					listener.actionPerformed(null);

					super.focusLost(e);
				} catch (ValidationException ignored) {
				}
			}
		});
		field.addActionListener(listener);

		return field;
	}

	private static StyledButton createAccentButton() {
		StyledButton b = new StyledButton(TextUtils.getChars("", 2));
		b.setToolTipText(TextUtils.getChars("", 2));
		// A cancelled dialog returns null and changes nothing; the shutdown prompt appears only
		// when saveConfig reports success.
		b.addActionListener((e) -> {
			Color color = JColorChooser.showDialog(AppWindow.bootstrap,
					TextUtils.getChars("", 5), accentColor);
			if (color != null) {
				SettingsStore.setAccentColor(color);
				if (SettingsStore.saveConfig()) {
					if (JOptionPane.showConfirmDialog(
							AppWindow.bootstrap,
							TextUtils.getChars("", 1),
							TextUtils.getChars("", 5),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.PLAIN_MESSAGE) ==
							JOptionPane.YES_OPTION) {
						ClientMain.shutdown();
					}
				}
			}
		});

		return b;
	}

	private static StyledButton createBackgroundButton() {
		StyledButton b = new StyledButton(TextUtils.getChars("", 2));
		b.setToolTipText(TextUtils.getChars("",
				((14 << 3) + (3 + 3)) / (14 + 14)));
		// Follows the same choose, store, save, prompt order as the accent button, seeded with the
		// load-time background color.
		b.addActionListener(e -> {
			Color color = JColorChooser.showDialog(
					AppWindow.bootstrap,
					TextUtils.getChars("", 5),
					backgroundColor);
			if (color != null) {
				SettingsStore.setBackgroundColor(color);
				if (SettingsStore.saveConfig()) {
					if (JOptionPane.showConfirmDialog(
							AppWindow.bootstrap,
							TextUtils.getChars("", 4),
							TextUtils.getChars("", 1),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.PLAIN_MESSAGE) ==
							JOptionPane.YES_OPTION) {
						ClientMain.shutdown();
					}
				}
			}
		});

		return b;
	}

	private static StyledButton createPanelButton() {
		try {
			StyledButton b = new StyledButton(CharXorTransform
					.startsWith(3, ""));
			b.setToolTipText(CharXorTransform
					.startsWith(4, ""));
			// Seeded with the load-time panel color, which paint also uses, so a new choice is not
			// drawn here until the class is loaded again.
			b.addActionListener(e -> {
				Color color = JColorChooser.showDialog(
						AppWindow.bootstrap,
						TextUtils.getChars("", 3),
						panelColor);
				if (color != null) {
					SettingsStore.setPanelColor(color);
					if (SettingsStore.saveConfig()) {
						if (JOptionPane.showConfirmDialog(
								AppWindow.bootstrap,
								TextUtils.getChars("", 1),
								TextUtils.getChars("", 3),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.PLAIN_MESSAGE) ==
								JOptionPane.YES_OPTION) {
							ClientMain.shutdown();
						}
					}
				}
			});

			return b;
		} catch (ValidationException ignored) {
			return null;
		}
	}
}
