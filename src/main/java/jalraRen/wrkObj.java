package jalraRen;

/** Entry type of the attendance form's wrkMap, which the form declares and never fills. */
public class wrkObj {
}
