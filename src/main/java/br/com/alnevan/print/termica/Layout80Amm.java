/*
 * Builds the printer byte stream for a BP-e auxiliary ticket on a 64-column thermal printer. Its
 * sections run in the same order as the 42-column layout. generate sets bpe, calls each private
 * section through the inherited send and print, and returns the bytes held in baos. This wider
 * layout puts labels inline and merges some lines: origin with destination, document with
 * passenger name, and number with series and issue date.
 */
package br.com.alnevan.print.termica;

import alnevan.print.util.Util;
import alnevan.print.xml.DABPE;
import alnevan.print.xml.DocumentoImpressao;

import org.apache.commons.lang3.StringUtils;

public class Layout80Amm extends LayoutFactory {
    /**
     * Set by generate before any section runs. Every private method here dereferences it.
     */
    private DABPE bpe;
    /**
     * Separator width for commands.dot, matching the 64 columns that each padded row adds up to.
     */
    private static final int DOT = 64;

    /**
     * Issuer name in double height, then CNPJ, address and title in condensed text.
     */
    private void emitente() {
        DABPE.Emitente emit = bpe.getEmitente();
        send(commands.alignCenter());

        send(commands.doubleHeigth());
        print(bpe.getEmitente().getRazaoSocial());
        send(commands.newLine());
        send(commands.condensed());

        print(String.format("CNPJ: %s IE: %s", Util.formatCNPJ(emit.getCnpj()), emit.getIe()));
        send(commands.newLine());
        print(String.format("%s, %s - %s", emit.getLogradouro(), emit.getNumero(), emit.getBairro()));
        send(commands.newLine());
        print(String.format("%s / %s", emit.getMunicipio(), emit.getUf()));
        send(commands.newLine());
        print("Documento Auxiliar do Bilhete de Transporte Eletronico");
        send(commands.newLine());
    }

    /**
     * One block per trip, closed by a separator. Centring is applied once before the loop, and
     * each block later switches to left alignment.
     */
    private void viagens() {
        send(commands.condensed());
        send(commands.alignCenter());

        for (DABPE.Viagem v : bpe.getViagens()) {

            // The labels sit inside the padded text, so 'Origem: X' fills 32 columns and 'Destino:
            // Y' fills 31, giving 32 + 1 + 31 = 64. Padding never truncates, so long names push
            // the row past 64.
            String origemDestino = String.format("%s %s", StringUtils.rightPad("Origem: " + v.getOrigem(), 32),
                    StringUtils.leftPad("Destino: " + v.getDestino(), 31));
            print(origemDestino);
            send(commands.newLine());

            send(commands.doubleHeigth());
            send(commands.newLine());

            print(String.format("%s | %s", v.getDataEmbarque(), v.getHoraEmbarque()));
            send(commands.newLine());

            // Placeholder texts for an unset seat or platform print as NI.
            print(String.format("(Poltrona: %s | Plataforma: %s)",
                    "Não informado".equals(v.getPoltrona()) ? "NI" : v.getPoltrona(),
                    "Não informada".equals(v.getPlataforma()) ? "NI" : v.getPlataforma()));
            send(commands.newLine());

            send(commands.alignLeft());
            send(commands.condensed());
            send(commands.newLine());

            // Header columns are 7 + 1 + 45 + 1 + 10 = 64. The value row instead uses 7, 43 and
            // 12, which also adds up to 64.
            String titulo = String.format("%s %s %s", StringUtils.center("Prefixo", 7),
                    StringUtils.rightPad("Linha", 45), StringUtils.leftPad("Tipo", 10));
            print(titulo);
            send(commands.newLine());

            // Prefix is cut to 7 and line to 43 before padding; for example, a 50-character line
            // keeps its first 43. The row exceeds 64 only when the type is longer than 12.
            String valor = String.format("%s %s %s",
                    StringUtils.rightPad(
                            "Não informado".equals(v.getPrefixo()) ? "NI"
                                    : StringUtils.substring(v.getPrefixo(), 0, 7),
                            7),
                    StringUtils.rightPad(
                            "Não informada".equals(v.getLinha()) ? "NI"
                                    : StringUtils.substring(v.getLinha(), 0, 43),
                            43),
                    StringUtils.leftPad(v.getTipo(), 12));
            print(valor);
            send(commands.newLine());

            send(commands.dot(DOT));
        }
    }

    /**
     * Components use name 53 plus value 10, so 53 + 1 + 10 = 64. Each label's length plus its pad
     * width also reaches 64; for example, 'Desconto RS ' is 12 plus 52.
     */
    private void componentes() {
        send(commands.condensed());

        for (DABPE.Componente co : bpe.getTotais().getComponentes()) {
            String valor = String.format("%s %s", StringUtils.rightPad(co.getNome(), 53),
                    StringUtils.leftPad(co.getValor(), 10));
            print(valor);
            send(commands.newLine());
        }

        String valorTotal = String.format("Valor Total RS %s", StringUtils.leftPad(bpe.getTotais().getTotal(), 49));
        print(valorTotal);
        send(commands.newLine());

        String desconto = String.format("Desconto RS %s", StringUtils.leftPad(bpe.getTotais().getDesconto(), 52));
        print(desconto);
        send(commands.newLine());

        // Only the amount due is bold, and generate supplies the newline after boldOff.
        send(commands.boldOn());
        String valorAPagar = String.format("Valor a Pagar RS %s", StringUtils.leftPad(bpe.getTotais().getaPagar(), 47));
        print(valorAPagar);
        send(commands.boldOff());
    }

    private void formaPagamento() {
        send(commands.newLine());
        send(commands.condensed());

        // The header, payment and change rows share the columns 50 + 1 + 13 = 64.
        String titulo = String.format("%s %s", StringUtils.rightPad("FORMA DE PAGAMENTO", 50),
                StringUtils.leftPad("VALOR PAGO RS", 13));
        print(titulo);
        send(commands.newLine());

        String pagamento = String.format("%s %s", StringUtils.rightPad(bpe.getTotais().getFormaPagamento(), 50),
                StringUtils.leftPad(bpe.getTotais().getPago(), 13));
        print(pagamento);
        send(commands.newLine());

        String troco = String.format("%s %s", StringUtils.rightPad("Troco", 50),
                StringUtils.leftPad(bpe.getTotais().getTroco(), 13));
        print(troco);
    }

    private void consulta() {
        send(commands.newLine());
        send(commands.alignCenter());

        print("Consulte pela Chave de Acesso em");
        send(commands.newLine());
        print("https://bpe-portal.sefazvirtual.rs.gov.br/consulta/");
        send(commands.newLine());
        print(bpe.getChaveAcesso());
    }

    /**
     * Prints a fixed notice when the passenger is null. Otherwise document type, document and name
     * share one line, followed by the discount type or its fallback text.
     */
    private void passageiro() {
        send(commands.alignCenter());
        send(commands.boldCondensed());
        send(commands.newLine());
        print("DADOS DO PASSAGEIRO");
        send(commands.newLine());
        send(commands.condensed());

        if (bpe.getPassageiro() != null) {
            String nome = String.format("%s: %s - %s", bpe.getPassageiro().getTipoDocumento(),
                    bpe.getPassageiro().getDocumento(), bpe.getPassageiro().getNome());
            print(nome);
            send(commands.newLine());
            String tipoDesconto = String.format("Tipo desconto: %s",
                    (bpe.getPassageiro().getTipoDesconto() != null ? (bpe.getPassageiro().getTipoDesconto())
                            : "Nao informado"));
            print(tipoDesconto);
        } else {
            print("Passageiro nao identificado");
        }
    }

    /**
     * Number (width 9), series (width 3) and issue date share a single line here. The protocol and
     * authorization date follow in condensed text.
     */
    private void protocolo() {
        send(commands.alignCenter());
        send(commands.boldCondensed());
        send(commands.newLine());
        print(String.format("BP-e %s | Serie %s | Emitido em %s",
                Util.preencheZeroEsquerda(Integer.toString(bpe.getNumero()), 9),
                Util.preencheZeroEsquerda(Short.toString(bpe.getSerie()), 3), bpe.getDataEmissao()));
        send(commands.newLine());
        send(commands.condensed());
        print("Protocolo de autorizacao: " + bpe.getProtocolo());
        send(commands.newLine());
        print("Data de autorizacao: " + (bpe.getDataAutorizacao()));
        send(commands.newLine());
    }

    private void observacao() {
        if (bpe.getInformacaoContribuinte() != null) {
            print(bpe.getInformacaoContribuinte());
        }
    }

    @Override
    public byte[] generate(DocumentoImpressao doc) {
        try {
            bpe = doc.getDabpe();

            send(commands.initialize());
            // Line spacing argument 48, against 1 in the 42-column layout.
            send(commands.lineSpace(48)); // 80mm
            emitente(); // Emitente
            send(commands.dot(DOT));
            send(commands.newLine());
            viagens();
            send(commands.newLine());
            componentes();
            send(commands.newLine());
            formaPagamento();
            send(commands.newLine());
            consulta();
            send(commands.newLine());
            passageiro();
            send(commands.newLine());
            protocolo();
            send(commands.newLine());
            // The QR code is printed from the document's own content after the protocol block.
            send(commands.qrCode(bpe.getQrCode()));
            send(commands.newLine());
            observacao();
            send(commands.feedLine(3));
            send(commands.cutPaper());
            return baos.toByteArray();
        } catch (Exception e) {
            // Any failure surfaces as an unchecked IllegalStateException whose message starts with
            // 'Erro ' and that keeps the cause.
            throw new IllegalStateException("Erro " + e.getMessage(), e);
        }
    }
}
