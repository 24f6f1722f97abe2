import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.ntnu.fkh.frictionMicro2_pkg.frictionMicro2;

/**
 * A host program that shows the simulation inside its own frame.
 * Run: java -cp target/frictionMicro2.jar examples/ModelPaneHost.java
 */
public class ModelPaneHost {
  public static void main(String[] args) {
    JFrame host = new JFrame("Host of frictionMicro2");
    JComponent pane = frictionMicro2.getModelPane(args, host);
    SwingUtilities.invokeLater(() -> {
      host.add(pane);
      host.pack();
      host.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      host.setVisible(true);
    });
  }
}
