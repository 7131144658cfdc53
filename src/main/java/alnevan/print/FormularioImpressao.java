package alnevan.print;

/**
 * Tipo de formulário em que o documento é impresso.
 */
public enum FormularioImpressao {
    /**
     * The XML carries these constant names, so renaming one changes the input that is accepted.
     */
    LASER,
    LASER_PRE_IMPRESSO,
    MATRICIAL,
    LASER_NOVO,
    TERMICA
}
