package br.com.alnevan.print.termica;

import alnevan.print.util.Util;
import alnevan.print.xml.DABPE;
import alnevan.print.xml.DocumentoImpressao;

import org.apache.commons.lang3.StringUtils;

public class Layout58mm extends LayoutFactory {
    private DABPE bpe;

    private static final int DOT = 42;

    private void emitente() {
        DABPE.Emitente emit = bpe.getEmitente();
        send(c.alignCenter());

        send(c.doubleHeigth());
        print(bpe.getEmitente().getRazaoSocial());
        send(c.newLine());
        send(c.condensed());

        print(String.format("CNPJ: %s IE: %s", Util.formatCNPJ(emit.getCnpj()), emit.getIe()));
        send(c.newLine());
        print(String.format("%s, %s - %s", emit.getLogradouro(), emit.getNumero(), emit.getBairro()));
        send(c.newLine());
        print(String.format("%s / %s", emit.getMunicipio(), emit.getUf()));
        send(c.newLine());
        print("Documento Auxiliar do Bilhete de Transporte Eletronico");
        send(c.newLine());
    }

    private void viagens() {
        send(c.condensed());
        send(c.alignCenter());

        for (DABPE.Viagem v : bpe.getViagens()) {

            String tituloOrigemDestino = String.format("%s %s", StringUtils.rightPad("Origem", 21),
                    StringUtils.leftPad("Destino", 20));
            print(tituloOrigemDestino);
            send(c.newLine());

            String origemDestino = String.format("%s %s", StringUtils.rightPad(v.getOrigem(), 21),
                    StringUtils.leftPad(v.getDestino(), 20));
            print(origemDestino);
            send(c.newLine());

            send(c.doubleHeigth());
            send(c.newLine());

            print(String.format("%s | %s", v.getDataEmbarque(), v.getHoraEmbarque()));
            send(c.newLine());

            print(String.format("(Poltrona: %s | Plataforma: %s)",
                    "Não informado".equals(v.getPoltrona()) ? "NI" : v.getPoltrona(),
                    "Não informada".equals(v.getPlataforma()) ? "NI" : v.getPlataforma()));
            send(c.newLine());

            send(c.alignLeft());
            send(c.condensed());
            send(c.newLine());

            String titulo = String.format("%s %s %s", StringUtils.center("Prefixo", 7),
                    StringUtils.rightPad("Linha", 23), StringUtils.leftPad("Tipo", 10));
            print(titulo);
            send(c.newLine());

            String valor = String.format("%s %s %s",
                    StringUtils.rightPad(
                            "Não informado".equals(v.getPrefixo()) ? "NI"
                                    : StringUtils.substring(v.getPrefixo(), 0, 7),
                            7),
                    StringUtils.rightPad(
                            "Não informada".equals(v.getLinha()) ? "NI"
                                    : StringUtils.substring(v.getLinha(), 0, 23),
                            23),
                    StringUtils.leftPad(v.getTipo(), 10));

            print(valor);
            send(c.newLine());

            send(c.dot(DOT));
        }
    }

    private void componentes() {
        send(c.condensed());

        for (DABPE.Componente co : bpe.getTotais().getComponentes()) {
            String valor = String.format("%s %s", StringUtils.rightPad(co.getNome(), 31),
                    StringUtils.leftPad(co.getValor(), 10));
            print(valor);
            send(c.newLine());
        }

        String valorTotal = String.format("Valor Total RS %s", StringUtils.leftPad(bpe.getTotais().getTotal(), 27));
        print(valorTotal);
        send(c.newLine());

        String desconto = String.format("Desconto RS %s", StringUtils.leftPad(bpe.getTotais().getDesconto(), 30));
        print(desconto);
        send(c.newLine());

        send(c.boldOn());
        String valorAPagar = String.format("Valor a Pagar RS %s", StringUtils.leftPad(bpe.getTotais().getaPagar(), 25));
        print(valorAPagar);
        send(c.boldOff());
    }

    private void formaPagamento() {
        send(c.newLine());
        send(c.condensed());

        String titulo = String.format("%s %s", StringUtils.rightPad("FORMA DE PAGAMENTO", 28),
                StringUtils.leftPad("VALOR PAGO RS", 13));
        print(titulo);
        send(c.newLine());

        String txt1 = String.format("%s %s", StringUtils.rightPad(bpe.getTotais().getFormaPagamento(), 28),
                StringUtils.leftPad(bpe.getTotais().getPago(), 13));
        print(txt1);
        send(c.newLine());

        String txt2 = String.format("%s %s", StringUtils.rightPad("Troco", 28),
                StringUtils.leftPad(bpe.getTotais().getTroco(), 13));
        print(txt2);
    }

    private void consulta() {
        send(c.newLine());
        send(c.alignCenter());

        print("Consulte pela Chave de Acesso em");
        send(c.newLine());
        print("https://bpe-portal.sefazvirtual.rs.gov.br/consulta/");
        send(c.newLine());
        print(bpe.getChaveAcesso());
    }

    private void passageiro() {
        send(c.alignCenter());
        send(c.boldCondensed());
        send(c.newLine());
        print("DADOS DO PASSAGEIRO");

        send(c.newLine());
        send(c.condensed());

        if (bpe.getPassageiro() != null) {
            String documento = String.format("%s: %s", bpe.getPassageiro().getTipoDocumento(),
                    bpe.getPassageiro().getDocumento());
            print(documento);
            send(c.newLine());

            print(bpe.getPassageiro().getNome());
            send(c.newLine());

            String tipoDesconto = String.format("Tipo desconto: %s",
                    (bpe.getPassageiro().getTipoDesconto() != null ? (bpe.getPassageiro().getTipoDesconto())
                            : "Nao informado"));
            print(tipoDesconto);
        } else {
            print("Passageiro nao identificado");
        }
    }

    private void protocolo() {
        send(c.alignCenter());
        send(c.boldCondensed());
        send(c.newLine());
        print(String.format("BP-e %s | Serie %s",
                Util.preencheZeroEsquerda(Integer.toString(bpe.getNumero()), 9),
                Util.preencheZeroEsquerda(Short.toString(bpe.getSerie()), 3)));
        send(c.newLine());
        print(String.format("Emitido em %s", bpe.getDataEmissao()));
        send(c.newLine());
        send(c.condensed());
        print("Protocolo de autorizacao: " + bpe.getProtocolo());
        send(c.newLine());
        print("Data de autorizacao: " + (bpe.getDataAutorizacao()));
        send(c.newLine());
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

            send(c.initialize());
            send(c.lineSpace(1)); // 58mm
            emitente(); // Emitente
            send(c.dot(DOT));
            send(c.newLine());
            viagens();
            send(c.newLine());
            componentes();
            send(c.newLine());
            formaPagamento();
            send(c.newLine());
            consulta();
            send(c.newLine());
            passageiro();
            send(c.newLine());
            protocolo();
            send(c.newLine());
            send(c.qrCode(bpe.getQrCode()));
            send(c.newLine());
            observacao();
            send(c.feedLine(3));
            send(c.cutPaper());

            return baos.toByteArray();
        } catch (Exception e) {
            System.out.println("Erro" + e.getMessage());
            return null;
        }
    }
}
