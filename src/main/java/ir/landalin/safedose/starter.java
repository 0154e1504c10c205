package ir.landalin.safedose;

/** Declared only as a field type by the modules. */
public class starter {
}
