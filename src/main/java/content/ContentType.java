package content;

/**
 * The kind of action a screen or card stands for; RAM is the junk cleaner.
 */
public enum ContentType {
    /**
     * The declaration order fixes the ordinals; new kinds go at the end to keep them.
     */
    BOOST, POWER, CPU, RAM, PROMO
}
