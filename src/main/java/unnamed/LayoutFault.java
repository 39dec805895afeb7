package unnamed;

public class LayoutFault extends RuntimeException {
}
