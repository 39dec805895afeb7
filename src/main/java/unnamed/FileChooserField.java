/*
 * Builds a labelled path field: a title on the top row, and a text field with a browse button on
 * the row below. The button opens the stored JFileChooser as an open or save dialog and writes the
 * chosen file's absolute path into the text field through setPathText. The layout is absolute, so
 * every child's position is recomputed in setBounds.
 */
package unnamed;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class FileChooserField extends JComponent {
    private final StyledLabel label;
    private final BorderedTextField textField;
    private final StyledButton browseButton;
    private final JFileChooser fileChooser;

    public FileChooserField(String title, int selectionType) {
        label = new StyledLabel(title);
        textField = new BorderedTextField();
        int key = ValueSource.replace();
        browseButton = new StyledButton(ValueSource.replace(key * 5 % key == 0 ? "^yg\u007f*,ix+"
                : TextDecoder.getChars("og?5.,%8~}r-\"==3~\" d9i5gpjb/qv qha\u007f'", 26), ((21 << 2) + (4 + 4)) / (4 << 2)));
        fileChooser = new JFileChooser();

        // With no layout manager, the children only get a size from the setBounds override below.
        setLayout(null);
        fileChooser.setDialogTitle(title);
        // Each caret move sends the field's own text back through setPathText, which finds it
        // unchanged and does nothing.
        textField.addCaretListener(e -> {
            try {
                setPathText(textField.getText());
            } catch (ResourceException ignored) {
            }
        });
        browseButton.addActionListener(e -> {
            try {
                // Any other selection type makes the button do nothing.
                switch (selectionType) {
                    case JFileChooser.OPEN_DIALOG:
                        if (fileChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
                            return;
                        }
                        break;
                    case JFileChooser.SAVE_DIALOG:
                        if (fileChooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                            return;
                        }
                        break;
                    default:
                        return;
                }
                // Reached only after the dialog returned APPROVE_OPTION.
                setPathText(fileChooser.getSelectedFile().getAbsolutePath());
            } catch (ResourceException ignored) {
            }
        });

        add(label);
        add(textField);
        add(browseButton);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        // With width 250 and height 60, the label and text field get 200 wide, the button 50. The
        // text field and button get 40 high below a 20 high label.
        var firstColWidth = (int) (width / 1.25F);
        var secondRowHeight = (int) (height / 1.5F);
        var firstRowHeight = height - secondRowHeight;
        label.setBounds(0, 0, firstColWidth, firstRowHeight);
        textField.setBounds(0, firstRowHeight, firstColWidth, secondRowHeight);
        browseButton.setBounds(firstColWidth, firstRowHeight, width - firstColWidth, secondRowHeight);
    }

    @Override
    public void setVisible(boolean visible) {
        // Child visibility is set explicitly so the three parts show or hide together with this
        // component.
        super.setVisible(visible);
        label.setVisible(visible);
        textField.setVisible(visible);
        browseButton.setVisible(visible);
    }

    /**
     * Sets the text only when it differs, so that the caret listener
     * does not cause recursion.
     * @param text Path to set in text field.
     */
    public void setPathText(String text) {
        if (!textField.getText().equals(text)) {
            textField.setText(text);
        }
    }

    /**
     * The inner components are exposed so callers can read the path or set chooser options such as
     * the selection mode.
     */
    public JTextField getTextField() {
        return textField;
    }

    public JFileChooser getFileChooser() {
        return fileChooser;
    }
}
