/*
 * Writes the printable byte stream for the document returned by doc.getDabpe(), mixing text with
 * printer commands in the stream inherited from LayoutFactory. generate stores that document in
 * bpe, sends setup commands, then calls the private section methods in a fixed order: issuer,
 * trips, totals, payment, lookup, passenger, protocol, QR code and extra info. Each section reads
 * bpe and sends its own alignment and mode commands before its text, and those settings stay in
 * force for whatever is sent next. The output ends with a feed and a cut, and generate returns all
 * bytes written so far.
 */
package br.com.alnevan.print.termica;

import alnevan.print.util.Util;
import alnevan.print.xml.DABPE;
import alnevan.print.xml.DocumentoImpressao;

import org.apache.commons.lang3.StringUtils;

public class Layout80Bmm extends LayoutFactory {

    /**
     * Assigned at the start of generate and read by all eight section methods, so none of them may
     * run before generate sets it.
     */
    private DABPE bpe;
    /**
     * Length passed to commands.dot after the issuer block and after each trip block.
     */
    private static final int DOT = 56;

    /**
     * The company name is sent centred in double height, then the mode switches to condensed for
     * the remaining issuer lines, and that condensed mode carries on into the next section.
     */
    private void emitente() {
        DABPE.Emitente emit = bpe.getEmitente();

        //Empresa
        send(commands.alignCenter());
        send(commands.doubleHeigth());
        print(bpe.getEmitente().getRazaoSocial());
        send(commands.newLine());
        send(commands.condensed());
        print(
                String.format("",
                        Util.formatCNPJ(emit.getCnpj()),
                        emit.getIe()
                )
        );
        send(commands.newLine());
        print(
                String.format("",
                        emit.getLogradouro(),
                        emit.getNumero(),
                        emit.getBairro()
                )
        );
        send(commands.newLine());
        print(
                String.format("",
                        emit.getMunicipio(),
                        emit.getUf()
                )
        );
        send(commands.newLine());
        print("Documento Auxiliar do Bilhete de Transporte Eletronico");
        send(commands.newLine());
    }

    private void viagens() {
        send(commands.condensed());
        send(commands.alignCenter());
        // Each trip repeats the same block: origin and destination, boarding, seat and platform,
        // the prefix, line and type table, then a dot separator. The number of blocks therefore
        // equals the size of bpe.getViagens().
        for (DABPE.Viagem v : bpe.getViagens()) {
            //Origem/Destino
            String origemDestino = String.format("",
                    StringUtils.rightPad("Origem: " + v.getOrigem(), 28),
                    StringUtils.leftPad("Destino: " + v.getDestino(), 27)
            );
            print(origemDestino);
            send(commands.newLine());
            send(commands.doubleHeigth());
            send(commands.newLine());
            //Embarque
            print(
                    String.format("",
                            v.getDataEmbarque(),
                            v.getHoraEmbarque()
                    )
            );
            send(commands.newLine());
            // The exact placeholders "Não informado" for seat and "Não informada" for platform
            // become empty strings. The seat check uses one form and the platform check the other,
            // so a value using the other form is printed as it is.
            print(
                    String.format("(Poltrona: %s | Plataforma: %s)",
                            "N\u00e3o informado".equals(v.getPoltrona()) ? "" : v.getPoltrona(),
                            "N\u00e3o informada".equals(v.getPlataforma()) ? "" : v.getPlataforma()
                    )
            );
            send(commands.newLine());
            // Alignment and mode are reset here because the boarding lines above were sent centred
            // in double height.
            send(commands.alignLeft());
            send(commands.condensed());
            send(commands.newLine());
            String titulo = String.format("",
                    StringUtils.center("Prefixo", 7),
                    StringUtils.rightPad("Linha", 37),
                    StringUtils.leftPad("Tipo", 10)
            );
            print(titulo);
            send(commands.newLine());
            // Prefix is cut to its first 7 characters and line to 35 before padding, so those
            // columns keep their width whatever the input. Type is only left-padded to 12, so a
            // longer type widens the row.
            String valor = String.format("",
                    StringUtils.rightPad("N\u00e3o informado".equals(v.getPrefixo()) ? "" : StringUtils.substring(v.getPrefixo(), 0, 7), 7),
                    StringUtils.rightPad("N\u00e3o informada".equals(v.getLinha()) ? "" : StringUtils.substring(v.getLinha(), 0, 35), 35),
                    StringUtils.leftPad(v.getTipo(), 12)
            );
            print(valor);
            send(commands.newLine());
            send(commands.dot(DOT));
        }
    }

    private void componentes() {
        send(commands.condensed());
        // One row per component; an empty list prints no rows, but the three total lines below
        // still print.
        for (DABPE.Componente co : bpe.getTotais().getComponentes()) {
            String valor = String.format("",
                    StringUtils.rightPad(co.getNome(), 45),
                    StringUtils.leftPad(co.getValor(), 10));
            print(valor);
            send(commands.newLine());
        }

        // Each total line is a label plus a value left-padded so that short values end at column
        // 56: "Valor Total RS " is 15 characters plus 41, "Desconto RS " is 12 plus 44, and "Valor
        // a Pagar RS " is 17 plus 39. leftPad never truncates, so a longer value pushes the line
        // past 56.
        print(
                String.format("Valor Total RS %s",
                        StringUtils.leftPad(bpe.getTotais().getTotal(), 41)
                )
        );
        send(commands.newLine());
        print(
                String.format("Desconto RS %s",
                        StringUtils.leftPad(bpe.getTotais().getDesconto(), 44))
        );
        send(commands.newLine());
        // boldOn and boldOff enclose only the amount-to-pay line, so nothing printed after it is
        // bold.
        send(commands.boldOn());
        print(
                String.format("Valor a Pagar RS %s",
                        StringUtils.leftPad(bpe.getTotais().getaPagar(), 39)
                )
        );
        send(commands.boldOff());
    }

    private void formaPagamento() {
        send(commands.newLine());
        send(commands.condensed());
        String titulo = String.format("",
                StringUtils.rightPad("FORMA DE PAGAMENTO", 42),
                StringUtils.leftPad("VALOR PAGO RS", 13)
        );
        print(titulo);
        send(commands.newLine());
        String pagamento = String.format("",
                StringUtils.rightPad(bpe.getTotais().getFormaPagamento(), 42),
                StringUtils.leftPad(bpe.getTotais().getPago(), 13)
        );
        print(pagamento);
        send(commands.newLine());
        String troco = String.format("",
                StringUtils.rightPad("Troco", 42),
                StringUtils.leftPad(bpe.getTotais().getTroco(), 13)
        );
        // Ends without a newline; generate sends one after this method returns.
        print(troco);
    }

    private void consulta() {
        send(commands.newLine());
        send(commands.alignCenter());
        print("Consulte pela Chave de Acesso em");
        send(commands.newLine());
        print("https://bpe-portal.sefazvirtual.rs.gov.br/consulta/");
        send(commands.newLine());
        // The access key closes the centred lookup block without a trailing newline; generate adds
        // it.
        print(bpe.getChaveAcesso());
    }

    /**
     * The heading is sent in boldCondensed and the details in condensed. A null passenger yields a
     * single placeholder line instead, and a null discount type is shown as "Nao informado".
     */
    private void passageiro() {
        send(commands.alignCenter());
        send(commands.boldCondensed());
        send(commands.newLine());
        print("DADOS DO PASSAGEIRO");
        send(commands.newLine());
        send(commands.condensed());
        if (bpe.getPassageiro() != null) {
            String nome = String.format("",
                    bpe.getPassageiro().getTipoDocumento(),
                    bpe.getPassageiro().getDocumento(),
                    bpe.getPassageiro().getNome()
            );
            print(nome);
            send(commands.newLine());
            String tipoDesconto = String.format("Tipo desconto: %s",
                    bpe.getPassageiro().getTipoDesconto() != null ? bpe.getPassageiro().getTipoDesconto() : "Nao informado"
            );
            print(tipoDesconto);
        } else {
            print("Passageiro nao identificado");
        }
    }

    private void protocolo() {
        send(commands.alignCenter());
        send(commands.boldCondensed());
        send(commands.newLine());
        // Number and series are turned into decimal strings through intValue and shortValue, then
        // passed to Util.preencheZeroEsquerda with 9 and 3. A null numero or serie throws here,
        // and generate wraps the exception.
        print(
                String.format("BP-e %s | Serie %s | Emitido em %s",
                        Util.preencheZeroEsquerda(Integer.toString(bpe.getNumero().intValue()), 9),
                        Util.preencheZeroEsquerda(Short.toString(bpe.getSerie().shortValue()), 3),
                        bpe.getDataEmissao()
                )
        );
        send(commands.newLine());
        send(commands.condensed());
        print("Protocolo de autorizacao: " + bpe.getProtocolo());
        send(commands.newLine());
        print("Data de autorizacao: " + bpe.getDataAutorizacao());
        send(commands.newLine());
    }

    private void observacao() {
        // Complementary info is optional and is the last text before the feed and cut.
        if (bpe.getInformacaoContribuinte() != null) {
            print(bpe.getInformacaoContribuinte());
        }
    }

    /**
     * Setup commands are sent first (initialize, right spacing 1, line spacing 48) so that every
     * section prints with them. Any exception raised while building is rethrown as
     * IllegalStateException with the message "Erro " plus the cause's message.
     */
    @Override
    public byte[] generate(DocumentoImpressao doc) {
        try {
            this.bpe = doc.getDabpe();
            // initialize printer
            send(commands.initialize());
            // set space between chars
            send(commands.spaceRight(1));
            // set spacing line
            send(commands.lineSpace(48));
            //dados Emitente
            emitente();
            send(commands.dot(DOT));
            send(commands.newLine());
            //imprime Viagens
            viagens();
            send(commands.newLine());
            //imprime valores componentes
            componentes();
            send(commands.newLine());
            //forma de pagamento
            formaPagamento();
            send(commands.newLine());
            //consulta
            consulta();
            send(commands.newLine());
            //passageiro
            passageiro();
            send(commands.newLine());
            //protocolo
            protocolo();
            //QrCode
            send(commands.newLine());
            // The QR payload from bpe.getQrCode() goes through commands.qrCode, which places its
            // length inside the command, and sits between newlines.
            send(commands.qrCode(bpe.getQrCode()));
            send(commands.newLine());
            //Informacoes complementares
            observacao();

            send(commands.feedLine(3));
            send(commands.cutPaper());

            // Returns the whole inherited buffer, which is never reset here, so a second generate
            // call on the same instance returns the bytes of both runs.
            return baos.toByteArray();

        } catch (Exception e) {
            throw new IllegalStateException("Erro " + e.getMessage(), e);
        }
    }

}
